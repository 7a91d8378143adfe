package common;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.font.FontRenderContext;
import java.util.ArrayList;
import java.util.List;

public class FontUtilities {

	/**
	 * Identity transform, no antialiasing and no fractional metrics; the equal-width test holds
	 * only under these hints.
	 */
	private static final FontRenderContext CONTEXT = new FontRenderContext(null, false, false);

	/**
	 * The installed font families whose narrow and wide letters have one width, in the order
	 * the graphics environment lists them. A font without these letters would measure its
	 * missing-glyph box, so it is left out.
	 */
	public static List<String> getMonospaceFontNames() {
		List<String> names = new ArrayList<>();
		for (String family : GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames()) {
			Font font = new Font(family, Font.PLAIN, 12);
			double width = font.getStringBounds("i", CONTEXT).getWidth();
			// canDisplayUpTo gives -1 only when all three letters have glyphs; the widths must
			// match exactly, as doubles.
			if (font.canDisplayUpTo("imW") == -1 && width == font.getStringBounds("m", CONTEXT).getWidth() && width == font.getStringBounds("W", CONTEXT).getWidth()) {
				names.add(family);
			}
		}
		return names;
	}

}
