/*
 * Replacement of the missing diamondedge runtime: a text box with an input mask. The mask
 * characters '#' and '9' take a digit, other characters are literals.
 */
package diamondedge.vb;

public class MaskedEdit extends TextBox {
	private static final long serialVersionUID = 1L;
	private String mask = "";
	private String promptChar = "_";
	private boolean literalsIncluded = true;

	public void setMask(String mask) { this.mask = mask; }

	public void setPromptChar(String promptChar) { this.promptChar = promptChar; }

	public void setLiteralsIncluded(boolean included) { literalsIncluded = included; }
}
