/*
 * A picture form in the pattern of fPicture7, at its size: the picture itself is not in the
 * repository, so it shows fPicture7's blank placeholder panel. A click on the form unloads it.
 */
import diamondedge.util.Err;
import diamondedge.vb.Application;

public class fPicture14 extends fPicture7 {
	public void initialize() {
		super.initialize();
		setName("fPicture14");
	}

	public void Form_Click() {
		try {
			Application.getCurrent().unload(CommentTool2.getfPicture14());
		}
		catch (Exception _e_) {
			Err.set(_e_, "Form_Click");
		}
	}
}
