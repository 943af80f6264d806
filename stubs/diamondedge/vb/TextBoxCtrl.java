/*
 * Replacement of the missing diamondedge runtime: the type of text box controls.
 */
package diamondedge.vb;

public class TextBoxCtrl extends TextBox {
	private static final long serialVersionUID = 1L;
}
