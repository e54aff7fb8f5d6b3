/*
 * Describes one day of a trip as four text fields. compareTo parses the day text as an integer so
 * that lists of these objects sort in ascending numeric day order.
 */
package com.meltavik.yhlx.info;

public class PlanByDay implements Comparable<PlanByDay> {

	private String day;

	private String trip_title;

	private String trip_pic;

	private String trip_info;

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public String getTrip_title() {
		return trip_title;
	}

	public void setTrip_title(String trip_title) {
		this.trip_title = trip_title;
	}

	public String getTrip_pic() {
		return trip_pic;
	}

	public void setTrip_pic(String trip_pic) {
		this.trip_pic = trip_pic;
	}

	public String getTrip_info() {
		return trip_info;
	}

	public void setTrip_info(String trip_info) {
		this.trip_info = trip_info;
	}
	
	@Override
	public String toString() {
		String s1="day="+day+"\t";
		String s2="trip_title="+trip_title+"\t";
		String s3="trip_pic="+trip_pic+"\t";
		String s4="trip_info="+trip_info+"\t\t..";
		return s1+s2+s3+s4;
	}

	@Override
	public int compareTo(PlanByDay another) {
		// Both days must hold decimal integer text, or Integer.parseInt throws
		// NumberFormatException and the sort fails. For example, "10" against "9" returns 1,
		// whereas plain string comparison would put "10" first.
		int l = Integer.parseInt(getDay());//left
		int r = Integer.parseInt(another.getDay());//right
		if (l > r) {
			return 1;
		} else if (l < r) {
			return -1;
		} else {
			return 0;
		}
	}
	
}
