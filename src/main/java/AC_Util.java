/*
 * Maps a form name string to a form instance so other code can look up a screen by name. Most
 * names go to the matching CommentTool2 getter, which returns the form already registered in the
 * current Application or creates and registers one on first use. The clause list, globals and stage
 * cycle names give the subforms of the project configuration form, and the additional filter name
 * a new additional filter form. Exceptions do not reach the caller: they go to Err.set, and the
 * caller gets whatever form had been assigned, usually null.
 */
import diamondedge.util.Err;
import diamondedge.vb.Form;

public class AC_Util {
	public static final int SW_SHOWNORMAL = 1;
	
	/**
	 * Matching uses String.equals, so it is exact and case-sensitive: "fmain" or " fMain" fall
	 * through every branch and the method returns null. A null formName throws
	 * NullPointerException at the first equals. The catch hands that to Err.set, so null is
	 * returned here too. Callers must check the result for null.
	 */
	static Form GetForm(String formName)
	{
		Form form = null;
		try{
			// Branches are tried in order and the first match wins. Each name appears once, so the
			// order only changes how many comparisons run. This chain accepts "Globals subform",
			// with a space, and routes it to getGlobals_subform, whose registry key uses an
			// underscore.
			if (formName.equals("fCountByCommenter")) 
			  form = CommentTool2.getfCountByCommenter();
			else if (formName.equals("fStat")) 
				form = CommentTool2.getfStat();
			else if (formName.equals ("fAdditionalFilter")) 
			  form = new ctlfAdditionalFilter();
			else if (formName.equals("Globals subform")) 
			  form = CommentTool2.getGlobals_subform();
			else if (formName.equals("feResponse")) 
			  form = CommentTool2.getfeResponse();
			else if (formName.equals("feSugRem")) 
			  form = CommentTool2.getfeSugRem();
			else if (formName.equals("fClauseList")) 
			  form = CommentTool2.getfProjectConfig().ClauseListSubForm;
			else if (formName.equals("fGlobals")) 
			  form = CommentTool2.getfProjectConfig().GlobalSubForm;
			else if (formName.equals("fOutput")) 
			  form = CommentTool2.getfOutput();
			else if (formName.equals("fScreen")) 
			  form = CommentTool2.getfScreen();
			else if (formName.equals("fPicture13")) 
			  form = CommentTool2.getfPicture13();
			else if (formName.equals("fPicture14")) 
			  form = CommentTool2.getfPicture14();
			else if (formName.equals("fPicture10")) 
			  form = CommentTool2.getfPicture10();
			else if (formName.equals("START")) 
			  form = CommentTool2.getSTART();
			else if (formName.equals("fRough")) 
			  form = CommentTool2.getfRough();
			else if (formName.equals("fMain")) 
			  form = CommentTool2.getfMain();
			else if (formName.equals("fInput")) 
			  form = CommentTool2.getfInput();
			else if (formName.equals("fFinalReports")) 
			  form = CommentTool2.getfFinalReports();
			else if (formName.equals("fStatusPopUp")) 
			  form = CommentTool2.getfStatusPopUp();
			else if (formName.equals("fDispatch")) 
			  form = CommentTool2.getfDispatch();
			else if (formName.equals("fPicture7")) 
			  form = CommentTool2.getfPicture7();
			else if (formName.equals("fPicture6")) 
			  form = CommentTool2.getfPicture6();
			else if (formName.equals("fPicture2")) 
			  form = CommentTool2.getfPicture2();
			else if (formName.equals("fPicture3")) 
			  form = CommentTool2.getfPicture3();
			else if (formName.equals("fPicture4")) 
			  form = CommentTool2.getfPicture4();
			else if (formName.equals("fPicture5")) 
			  form = CommentTool2.getfPicture5();
			else if (formName.equals("fPicture1")) 
			  form = CommentTool2.getfPicture1();
			else if (formName.equals("fPicture8")) 
			  form = CommentTool2.getfPicture8();
			else if (formName.equals("fPicture11")) 
			  form = CommentTool2.getfPicture11();
			else if (formName.equals("fPicture12")) 
			  form = CommentTool2.getfPicture12();
			else if (formName.equals("fPIcture9")) 
			  form = CommentTool2.getfPIcture9();
			else if (formName.equals("fProjectConfig")) 
			  form = CommentTool2.getfProjectConfig();
			else if (formName.equals("feComment")) 
			  form = CommentTool2.getfeComment();
			else if (formName.equals("fValidFilelds")) 
			  form = CommentTool2.getfValidFilelds();
			else if (formName.equals("fFilterMainHelp")) 
			  form = CommentTool2.getfFilterMainHelp();
			else if (formName.equals("fFilterReportHelp")) 
			  form = CommentTool2.getfFilterReportHelp();
			else if (formName.equals("fStageCycle")) 
			  form = CommentTool2.getfProjectConfig().StageCycleSubForm;
		} catch (Exception e) {Err.set(e,"GetForm");}
		return form;
	}
}
