/*
 * Checks the crash handler that is installed as the default uncaught-exception handler by calling
 * it directly. Its pass-on target is replaced with a lambda first, so the crashes go nowhere
 * beyond the test. The log at GifStorageConfig's cache path is read back after each call. It is
 * also rewritten by hand to stage a log that is too large or too old.
 */
package com.cn.galvatro.library.base;

import com.cn.evroria.worldgif.AppTest;
import com.cn.evroria.worldgif.share.GifStorageConfig;

import org.junit.Test;

import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The crash log: the handler the app installs writes an uncaught exception to logging.log in the
 * app's storage directory and passes it on; a log over 1 MB starts again with only the new entry,
 * and one whose oldest entry is a week old starts again empty.
 */
public class CrashHandlerTest extends AppTest {

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    private static void write(File f, String text) throws Exception {
        try (FileWriter w = new FileWriter(f)) {
            w.write(text);
        }
    }

    @Test
    public void uncaughtExceptionIsLoggedPassedOnAndOldOrLargeLogStartsAgain() throws Exception {
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        // The handler must already be installed by app startup before the test touches it.
        assertSame(CrashHandler.getInstance(), installed);
        Throwable[] passedOn = new Throwable[1];
        CrashHandler.getInstance().defaultHandler = (t, e) -> passedOn[0] = e;
        File log = new File(new GifStorageConfig().getCachePath(), "logging.log");
        // Deleting the log first means it holds only this test's crashes.
        log.delete();

        IllegalStateException crash = new IllegalStateException("boom");
        installed.uncaughtException(Thread.currentThread(), crash);
        assertSame(crash, passedOn[0]);
        installed.uncaughtException(Thread.currentThread(), new RuntimeException("again"));
        String text = read(log);
        System.out.println("Crash log " + log + ":\n" + text.substring(0, text.indexOf('\n', text.indexOf("boom"))));
        // The log begins with the first entry's time in milliseconds on a line of its own, which
        // is the value the age check reads.
        long first = Long.parseLong(text.substring(0, text.indexOf('\n')));
        assertTrue(System.currentTimeMillis() - first < 60000);
        assertTrue(text.contains("java.lang.IllegalStateException: boom"));
        // The second crash is appended after the first, not written over it.
        assertTrue(text.indexOf("boom") < text.indexOf("java.lang.RuntimeException: again"));

        // Over 1 MB: deleted and made again, holding only the crash that found it so.
        char[] big = new char[1100 * 1024];
        Arrays.fill(big, 'x');
        write(log, System.currentTimeMillis() + "\n" + new String(big));
        installed.uncaughtException(Thread.currentThread(), crash);
        text = read(log);
        assertFalse(text.contains("xxx"));
        assertTrue(text.contains("java.lang.IllegalStateException: boom"));

        // Oldest entry eight days old: emptied by the timer task it schedules.
        write(log, (System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000) + "\nold entry\n");
        installed.uncaughtException(Thread.currentThread(), crash);
        // The emptying runs on a timer, so the test polls up to 100 times at 20 ms, two seconds in
        // all, before checking.
        for (int i = 0; i < 100 && log.length() > 0; i++) Thread.sleep(20);
        assertEquals(0, log.length());
    }
}
