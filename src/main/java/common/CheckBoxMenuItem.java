package common;

import javax.swing.JCheckBoxMenuItem;

/**
 * A check box menu item, checked or not from the start.
 */
public class CheckBoxMenuItem extends JCheckBoxMenuItem {

	/**
	 * selected sets the check's starting state; this item has no icon.
	 */
	public CheckBoxMenuItem(String text, boolean selected) {
		super(text, selected);
	}

}
