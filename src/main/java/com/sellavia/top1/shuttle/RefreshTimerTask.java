/*
 * A TimerTask bound to one ShuttleChooseAreaActivity through its constructor.
 */
package com.sellavia.top1.shuttle;

import java.util.TimerTask;

/**
 * The choose-area screen keeps one in refreshTask, but nothing schedules it, so run has no work.
 */
final class RefreshTimerTask extends TimerTask {
	/**
	 * Set once by the constructor; run never reads it.
	 */
	final ShuttleChooseAreaActivity activity;

	RefreshTimerTask(ShuttleChooseAreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
	}
}
