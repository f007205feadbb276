/*
 * Installs one process-wide uncaught-exception handler. It logs the failure, writes the stack
 * trace to a file named by timestamp, then passes the exception on to whatever handler was
 * installed before. init must run first: it stores the context and the previous default handler,
 * then puts this instance in its place. saveCrashInfo later resolves the file path through that
 * context's application object. The singleton is created eagerly, so every caller shares the same
 * saved handler and context.
 */
package com.soltenix.app.utils;

import android.content.Context;

import com.soltenix.app.ULApplication;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * 未捕获异常的处理：记日志，把堆栈写到 crash-时间.log，再交给原来的处理器。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static Logger logger = LogManager.getLogger(CrashHandler.class);
	private static CrashHandler instance = new CrashHandler();
	/**
	 * Null when no default handler existed before init; then the exception stops here once it is
	 * logged and saved.
	 */
	private Thread.UncaughtExceptionHandler defaultHandler;
	private Context context;

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return instance;
	}

	public void init(Context context) {
		this.context = context;
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		// 重复 init 时不把自己当成原来的处理器
		if (current != this) {
			defaultHandler = current;
		}
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		logger.error("程序异常退出: " + thread.getName(), ex);
		saveCrashInfo(ex);
		if (defaultHandler != null) {
			// Forwarding last lets the earlier handler keep its own behaviour after the crash file
			// is written.
			defaultHandler.uncaughtException(thread, ex);
		}
	}

	private void saveCrashInfo(Throwable ex) {
		try {
			String time = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA).format(new Date());
			ULApplication app = (ULApplication) context.getApplicationContext();
			// The application context must be a ULApplication or the cast throws. Any failure
			// here, including a null context when init never ran, is logged and swallowed so
			// forwarding still happens.
			PrintWriter writer = new PrintWriter(new FileWriter(app.getFile("crash-" + time + ".log")));
			ex.printStackTrace(writer);
			writer.close();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}
}
