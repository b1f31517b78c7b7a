package com.talvinor.wordconnect;

/**
 * Runs on the UI thread and shows the ad only if canShowAd reports it ready.
 */
class ShowAdRunnable implements Runnable {

	final AndroidLauncher launcher;

	ShowAdRunnable(AndroidLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public void run() {
		if (launcher.canShowAd()) {
			launcher.rewardedAd.show();
		}
	}
}
