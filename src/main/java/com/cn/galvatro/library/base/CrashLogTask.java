/*
 * Timer task that empties the crash log. It deletes the file and recreates an empty one, or
 * overwrites it with a single space when deletion fails.
 */
package com.cn.galvatro.library.base;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.TimerTask;

class CrashLogTask extends TimerTask {
	final CrashHandler handler;
	final File logFile;

	CrashLogTask(CrashHandler handler, File file) {
		super();
		this.handler = handler;
		logFile = file;
	}

	@Override
	public void run() {
		try {
			if (logFile.delete()) { // 删除成功后重新创建
				// Rebuilds the path from the handler's current directory and name rather than from
				// logFile.
				File file = new File(handler.logDirPath);

				if (!file.exists()) {
					file.mkdirs();
				}

				file = new File(file, handler.logFileName);

				if (!file.exists()) {
					file.createNewFile();
				}
			} else { // 删除失败采取覆盖策略
				try (FileOutputStream fos = new FileOutputStream(logFile)) {
					fos.write(" ".getBytes());
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
