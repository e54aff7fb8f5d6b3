/*
 * Holds a left and right pair of display strings, a state for each side and a note for the left
 * side only. It is Serializable, so it can be written out whole with its five string fields.
 */
package com.meltavik.visaapp.info;

import java.io.Serializable;

public class OrderMateryInfo implements Serializable{

	 private String leftshow;
	 private String rightshow;
	 private String leftshowNote;
	 /**
	  * Both states are strings, not ints or booleans, so callers compare them as text.
	  */
	 private String leftshowState;
	 private String rightshowState;
	 public String getRightshowState() {
			return rightshowState;
		}

		public void setRightshowState(String rightshowState) {
			this.rightshowState = rightshowState;
		}

	public String getLeftshowState() {
		return leftshowState;
	}

	public void setLeftshowState(String leftshowState) {
		this.leftshowState = leftshowState;
	}

	public String getLeftshowNote() {
		return leftshowNote;
	}

	public void setLeftshowNote(String leftshowNote) {
		this.leftshowNote = leftshowNote;
	}

	public String getRightshow() {
		return rightshow;
	}

	public void setRightshow(String rightshow) {
		this.rightshow = rightshow;
	}

	public String getLeftshow() {
		return leftshow;
	}

	public void setLeftshow(String leftshow) {
		this.leftshow = leftshow;
	} 
}
