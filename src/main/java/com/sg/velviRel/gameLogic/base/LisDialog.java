package com.sg.velviRel.gameLogic.base;

/**
 * A dialog that GMessage.showDialog asks the phone to show. info() fills in the texts before the
 * dialog is built; a null title or button text leaves that part out.
 */
public abstract class LisDialog {
	protected String title, message, positiveText, negativeText;
	/** Whether the back key may cancel it. */
	protected boolean cancelable;

	public abstract void info();

	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}

	public String getPositive() {
		return positiveText;
	}

	public String getNegative() {
		return negativeText;
	}

	public boolean isCancel() {
		return cancelable;
	}

	public void positive() {
	}

	public void negative() {
	}

	public void cancel() {
	}
}
