package common;

import javax.swing.JMenuItem;

/**
 * A menu item whose mnemonic is given as the character to underline, such as 's'.
 */
public class MenuItem extends JMenuItem {

	public MenuItem(String text) {
		super(text);
	}

	/**
	 * A value above 0xFFFF loses its high bits in the char cast.
	 */
	public MenuItem(String text, int mnemonic) {
		super(text);
		// The char form maps a lower-case letter to its key code.
		setMnemonic((char) mnemonic);
	}

}
