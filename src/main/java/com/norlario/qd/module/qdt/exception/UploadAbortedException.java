/*
 * Checked exception that adds nothing to Exception except a fixed serialVersionUID.
 */
package com.norlario.qd.module.qdt.exception;

/**
 * Indicates that an upload has been aborted.
 */
public class UploadAbortedException extends Exception {
	private static final long serialVersionUID = -6901728550661937942L;
}
