/*
 * Replacement of the missing diamondedge runtime: the type of text box controls.
 */
package diamondedge.vb;

public interface TextBoxCtrl {
}
