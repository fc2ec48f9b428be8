/*
 * Singleton uncaught-exception handler that appends each crash's timestamp and stack trace to a
 * log file, then passes the crash on to the handler it replaced. init must run first: it records
 * the context and log directory and installs this instance as the process-wide default. Before
 * each append the log is reset when it exceeds about one megabyte. Afterwards a timer task clears
 * it when the first entry's timestamp is a week or more old. The directory and file name are
 * package-visible so CrashLogTask can recreate the file.
 */
package com.cn.galvatro.library.base;

import android.content.Context;

import com.cn.galvatro.library.util2.CacheDirectory;
import com.cn.galvatro.library.util2.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 异常捕获
 * 
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	/**
	 * Eagerly created, so getInstance needs no locking.
	 */
	private static CrashHandler instance = new CrashHandler();
	private Context context;

	Thread.UncaughtExceptionHandler defaultHandler;
	String logFileName = "logging.log";
	String logDirPath = CacheDirectory.rootPath + "error/";

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return instance;
	}

	/**
	 * 初始化handler to default handler.
	 * 
	 * @param context
	 */
	public void init(Context context, String logPath) {
		this.context = context;

		if (!StringUtils.isEmpty(logPath)) {
			this.logDirPath = logPath;
		}

		// Saved before the replacement so crashes still reach the earlier handler; init should run
		// once, since a second call would store this handler as its own default.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		boolean handle = saveCrashLog(thread, ex);

		// saveCrashLog already forwards to the default handler and always returns true, so this
		// branch is not taken.
		if (!handle && defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}

	private boolean saveCrashLog(Thread thread, Throwable e) {
		StringBuilder sb = new StringBuilder();
		long timestamp = System.currentTimeMillis();
		String time = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss ")
				.format(new Date(System.currentTimeMillis()));

		// The epoch millis must sit alone on the first line of the first entry, because
		// scheduleLogReset parses that line to judge the log's age.
		sb.append(timestamp).append("\n").append(time);

		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);

		sb.append(sw + "").append("\n");

		try {
			File dir = new File(logDirPath);

			if (!dir.exists()) {
				dir.mkdirs();
			}

			File logFile = new File(dir, logFileName);

			if (!logFile.exists()) {
				logFile.createNewFile();
			}

			// Checked before appending, so the entry written below is kept when the old log goes.
			try (FileInputStream fis = new FileInputStream(logFile)) {
				// Integer division: a 1,049,600-byte file gives 1025 and is reset, while exactly
				// 1,048,576 bytes gives 1024 and is kept.
				if (fis.available() / 1024 > 1024) { // 文件大于1M删除并重新创建
					if (logFile.delete()) {
						logFile = new File(dir, logFileName);
						if (!logFile.exists()) {
							logFile.createNewFile();
						}
					} else { // 删除失败采取覆盖策略
						try (FileOutputStream fos = new FileOutputStream(logFile)) {
							fos.write(" ".getBytes());
						}
					}
				}
			}

			// Appends, so earlier entries stay until a size or age reset.
			FileOutputStream fos = new FileOutputStream(logFile, true);
			fos.write(sb.toString().getBytes());
			fos.close();

			scheduleLogReset(logFile); // 发现过期日志，计划删除
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// Runs whether or not writing succeeded, so the earlier handler sees every crash.
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, e);
		}

		return true;
	}

	// 发现过期日志，计划删除
	private void scheduleLogReset(File logFile) {
		try (FileReader fr = new FileReader(logFile);
			 BufferedReader br = new BufferedReader(fr)) {
			// Reads the oldest entry's timestamp. trim removes the leading space left by the
			// overwrite fallback, and a missing or non-numeric line ends in the catch.
			long last = Long.valueOf(br.readLine().trim());
			long now = System.currentTimeMillis();

			TimerTask resetLogTask = new CrashLogTask(this, logFile);
			Timer timer = new Timer();

			// Seven days is 604,800,000 ms, which fits in int; a first entry eight days old gives
			// 691,200,000 and triggers the reset.
			if (now - last >= 7 * 24 * 60 * 60 * 1000) { // 大于一星期，执行删除方案
				// Runs the reset about 1 ms later on the new Timer's own thread.
				timer.schedule(resetLogTask, 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
