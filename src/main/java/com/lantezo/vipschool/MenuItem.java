/*
 * Holds one menu entry: a course id, its title and a progress value.
 */
package com.lantezo.vipschool;

public class MenuItem {
	
	long courseId;
	String title;
	int progress;
	
	public MenuItem(long courseId, String title, int progress) {
		this.courseId = courseId;
		this.title = title;
		this.progress = progress;
	}
}
