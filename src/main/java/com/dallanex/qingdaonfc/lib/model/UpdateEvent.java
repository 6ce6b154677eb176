/*
 * An event that carries either a progress number or a pair of success and failure flags, depending
 * on the constructor used. Fields that are not passed keep their defaults, so a progress event
 * reports both flags false and a flag event reports a progress of 0.
 */
package com.dallanex.qingdaonfc.lib.model;

public class UpdateEvent {

	private int progress;

	/**
	 * The two flags are independent, and nothing stops both from being true or both false.
	 */
	private boolean isSuccess;
	private boolean isFailed;

	public UpdateEvent() {

	}

	public UpdateEvent(int progress) {
		this.progress = progress;
	}

	public UpdateEvent(boolean isSuccess, boolean isFailed) {
		this.isSuccess = isSuccess;
		this.isFailed = isFailed;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	public void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

	public boolean isFailed() {
		return isFailed;
	}

	public void setFailed(boolean isFailed) {
		this.isFailed = isFailed;
	}

}
