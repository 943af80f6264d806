/*
 * Starts the program either as an applet through init or as a desktop application through main,
 * and holds the state both paths share. Each path attaches shutdown hooks, builds a SQLite JDBC
 * URL for db/commenttool.db under the working directory, opens it into the static dbCon, and then
 * brings up the START form. Each form getter looks its form up by name in the current
 * Application's registry and creates and registers it only when none is found, so later calls get
 * that instance. AC_Util.GetForm resolves most form names through these getters.
 */
import diamondedge.ado.Connection;
import diamondedge.util.Err;
import diamondedge.vb.Application;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class CommentTool2 extends JApplet {
	/**
	 * JApplet is Serializable, so a fixed id keeps the serialized form stable when this class is
	 * recompiled.
	 */
	private static final long serialVersionUID = 1907530815465473274L;
	
	/**
	 * Shared connection for the whole program. It is null until init or main opens it, and it
	 * keeps its old value if opening throws.
	 */
	public static Connection dbCon = null;
	/**
	 * JDBC URL built at startup; empty until then.
	 */
	public static String dbURL = "";
	
	/**
	 * Public, mutable metadata. Within this class only LegalCopyright is read, by getAppletInfo.
	 */
	public static String Title = "IEEE CommentTool2";
	public static String	ProductName = "IEEE CommentTool2";
	public static int	MajorVersion = 2;
	public static int	MinorVersion = 1;
	public static int	Revision = 11;
	public static String	HelpFile = "";
	public static String	Comments = "";
	public static String	FileDescription = "";
	public static String	CompanyName = "IEEE";
	public static String	LegalCopyright = "(c) 2012-2013";
	public static String	LegalTrademarks = "";
	
	static {
        // Runs once when the class loads, before init or main builds any Swing form, so those
        // forms use the cross-platform look and feel. If setting it fails, the exception is
        // printed and Swing keeps its default.
        try {
        	UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
        } catch (Exception e) {
        	System.out.println(e);
        }
    }

	private static START START = null;
	private static fInput fInput = null;
	private static fOutput fOutput = null;
	private static fMain fMain = null;
	private static fFinalReports fFinalReports = null;
	private static fCountByCommenter fCountByCommenter = null;
	private static fStat fStat = null;
	private static Globals_subform Globals_subform = null;
	private static feResponse feResponse = null;
	private static feSugRem feSugRem = null;
	private static fScreen fScreen = null;
	private static fPicture13 fPicture13 = null;
	private static fPicture14 fPicture14 = null;
	private static fPicture10 fPicture10 = null;
	private static fRough fRough = null;
	private static fStatusPopUp fStatusPopUp = null;
	private static fDispatch fDispatch = null;
	private static fPicture7 fPicture7 = null;
	private static fPicture6 fPicture6 = null;
	private static fPicture2 fPicture2 = null;
	private static fPicture3 fPicture3 = null;
	private static fPicture4 fPicture4 = null;
	private static fPicture5 fPicture5 = null;
	private static fPicture1 fPicture1 = null;
	private static fPicture8 fPicture8 = null;
	private static fPicture11 fPicture11 = null;
	private static fPicture12 fPicture12 = null;
	private static fPIcture9 fPIcture9 = null;
	private static fProjectConfig fProjectConfig = null;
	private static feComment feComment = null;
	private static fValidFilelds fValidFilelds = null;
	private static fFilterMainHelp fFilterMainHelp = null;
	private static fFilterReportHelp fFilterReportHelp = null;

	/**
	 * Get-or-create under the key "START": a registered instance is returned, otherwise a new one
	 * is built and added so that later calls find it. The cast throws ClassCastException if
	 * another type sits under that key. Every getter below repeats this pattern with its own key.
	 */
	public static START getSTART() {
		START frm = (START) Application.getCurrent().getForm("START");
	
		if (frm == null) {
			frm = new START();
			Application.getCurrent().addForm("START", frm);
		}
		return frm;
	}
	
	public static fInput getfInput() {
		fInput frm = (fInput) Application.getCurrent().getForm("fInput");
	
		if (frm == null) {
			frm = new fInput();
			Application.getCurrent().addForm("fInput", frm);
		}
		return frm;
	}
	
	public static fCountByCommenter getfCountByCommenter() {
		fCountByCommenter frm = (fCountByCommenter) Application.getCurrent().getForm("fCountByCommenter");
	
		if (frm == null) {
			frm = new fCountByCommenter();
			Application.getCurrent().addForm("fCountByCommenter", frm);
		}
		return frm;
	}
	
	public static fStat getfStat() {
		fStat frm = (fStat) Application.getCurrent().getForm("fStat");
	
		if (frm == null) {
			frm = new fStat();
			Application.getCurrent().addForm("fStat", frm);
		}
		return frm;
	}
	
	/**
	 * The registry key here uses an underscore. AC_Util.GetForm takes the spaced name "Globals
	 * subform" and calls this getter, so both spellings reach one instance.
	 */
	public static Globals_subform getGlobals_subform() {
		Globals_subform frm = (Globals_subform) Application.getCurrent().getForm("Globals_subform");
	
		if (frm == null) {
			frm = new Globals_subform();
			Application.getCurrent().addForm("Globals_subform", frm);
		}
		return frm;
	}
	
	public static feResponse getfeResponse() {
		feResponse frm = (feResponse) Application.getCurrent().getForm("feResponse");
	
		if (frm == null) {
			frm = new feResponse();
			Application.getCurrent().addForm("feResponse", frm);
		}
		return frm;
	}
	
	public static feSugRem getfeSugRem() {
		feSugRem frm = (feSugRem) Application.getCurrent().getForm("feSugRem");
	
		if (frm == null) {
			frm = new feSugRem();
			Application.getCurrent().addForm("feSugRem", frm);
		}
		return frm;
	}
	
	public static fOutput getfOutput() {
		fOutput frm = (fOutput) Application.getCurrent().getForm("fOutput");
	
		if (frm == null) {
			frm = new fOutput();
			Application.getCurrent().addForm("fOutput", frm);
		}
		return frm;
	}
	
	public static fScreen getfScreen() {
		fScreen frm = (fScreen) Application.getCurrent().getForm("fScreen");
	
		if (frm == null) {
			frm = new fScreen();
			Application.getCurrent().addForm("fScreen", frm);
		}
		return frm;
	}
	
	public static fPicture13 getfPicture13() {
		fPicture13 frm = (fPicture13) Application.getCurrent().getForm("fPicture13");
	
		if (frm == null) {
			frm = new fPicture13();
			Application.getCurrent().addForm("fPicture13", frm);
		}
		return frm;
	}
	
	public static fPicture14 getfPicture14() {
		fPicture14 frm = (fPicture14) Application.getCurrent().getForm("fPicture14");
	
		if (frm == null) {
			frm = new fPicture14();
			Application.getCurrent().addForm("fPicture14", frm);
		}
		return frm;
	}
	
	public static fPicture10 getfPicture10() {
		fPicture10 frm = (fPicture10) Application.getCurrent().getForm("fPicture10");
	
		if (frm == null) {
			frm = new fPicture10();
			Application.getCurrent().addForm("fPicture10", frm);
		}
		return frm;
	}
	
	public static fRough getfRough() {
		fRough frm = (fRough) Application.getCurrent().getForm("fRough");
	
		if (frm == null) {
			frm = new fRough();
			Application.getCurrent().addForm("fRough", frm);
		}
		return frm;
	}
	
	public static fMain getfMain() {
		fMain frm = (fMain) Application.getCurrent().getForm("fMain");
	
		if (frm == null) {
			frm = new fMain();
			Application.getCurrent().addForm("fMain", frm);
		}
		return frm;
	}
	
	public static fFinalReports getfFinalReports() {
		fFinalReports frm = (fFinalReports) Application.getCurrent().getForm("fFinalReports");
	
		if (frm == null) {
			frm = new fFinalReports();
			Application.getCurrent().addForm("fFinalReports", frm);
		}
		return frm;
	}
	
	public static fStatusPopUp getfStatusPopUp() {
		fStatusPopUp frm = (fStatusPopUp) Application.getCurrent().getForm("fStatusPopUp");
	
		if (frm == null) {
			frm = new fStatusPopUp();
			Application.getCurrent().addForm("fStatusPopUp", frm);
		}
		return frm;
	}
	
	public static fDispatch getfDispatch() {
		fDispatch frm = (fDispatch) Application.getCurrent().getForm("fDispatch");
	
		if (frm == null) {
			frm = new fDispatch();
			Application.getCurrent().addForm("fDispatch", frm);
		}
		return frm;
	}
	
	public static fPicture7 getfPicture7() {
		fPicture7 frm = (fPicture7) Application.getCurrent().getForm("fPicture7");
	
		if (frm == null) {
			frm = new fPicture7();
			Application.getCurrent().addForm("fPicture7", frm);
		}
		return frm;
	}
	
	public static fPicture6 getfPicture6() {
		fPicture6 frm = (fPicture6) Application.getCurrent().getForm("fPicture6");
	
		if (frm == null) {
			frm = new fPicture6();
			Application.getCurrent().addForm("fPicture6", frm);
		}
		return frm;
	}
	
	public static fPicture2 getfPicture2() {
		fPicture2 frm = (fPicture2) Application.getCurrent().getForm("fPicture2");
	
		if (frm == null) {
			frm = new fPicture2();
			Application.getCurrent().addForm("fPicture2", frm);
		}
		return frm;
	}
	
	public static fPicture3 getfPicture3() {
		fPicture3 frm = (fPicture3) Application.getCurrent().getForm("fPicture3");
	
		if (frm == null) {
			frm = new fPicture3();
			Application.getCurrent().addForm("fPicture3", frm);
		}
		return frm;
	}
	
	public static fPicture4 getfPicture4() {
		fPicture4 frm = (fPicture4) Application.getCurrent().getForm("fPicture4");
	
		if (frm == null) {
			frm = new fPicture4();
			Application.getCurrent().addForm("fPicture4", frm);
		}
		return frm;
	}
	
	public static fPicture5 getfPicture5() {
		fPicture5 frm = (fPicture5) Application.getCurrent().getForm("fPicture5");
	
		if (frm == null) {
			frm = new fPicture5();
			Application.getCurrent().addForm("fPicture5", frm);
		}
		return frm;
	}
	
	public static fPicture1 getfPicture1() {
		fPicture1 frm = (fPicture1) Application.getCurrent().getForm("fPicture1");
	
		if (frm == null) {
			frm = new fPicture1();
			Application.getCurrent().addForm("fPicture1", frm);
		}
		return frm;
	}
	
	public static fPicture8 getfPicture8() {
		fPicture8 frm = (fPicture8) Application.getCurrent().getForm("fPicture8");
	
		if (frm == null) {
			frm = new fPicture8();
			Application.getCurrent().addForm("fPicture8", frm);
		}
		return frm;
	}
	
	public static fPicture11 getfPicture11() {
		fPicture11 frm = (fPicture11) Application.getCurrent().getForm("fPicture11");
	
		if (frm == null) {
			frm = new fPicture11();
			Application.getCurrent().addForm("fPicture11", frm);
		}
		return frm;
	}
	
	public static fPicture12 getfPicture12() {
		fPicture12 frm = (fPicture12) Application.getCurrent().getForm("fPicture12");
	
		if (frm == null) {
			frm = new fPicture12();
			Application.getCurrent().addForm("fPicture12", frm);
		}
		return frm;
	}
	
	/**
	 * The key "fPIcture9" has a capital I, matching the class name. AC_Util.GetForm returns null
	 * for "fPicture9".
	 */
	public static fPIcture9 getfPIcture9() {
		fPIcture9 frm = (fPIcture9) Application.getCurrent().getForm("fPIcture9");
	
		if (frm == null) {
			frm = new fPIcture9();
			Application.getCurrent().addForm("fPIcture9", frm);
		}
		return frm;
	}
	
	public static fProjectConfig getfProjectConfig() {
		fProjectConfig frm = (fProjectConfig) Application.getCurrent().getForm("fProjectConfig");
	
		if (frm == null) {
			frm = new fProjectConfig();
			Application.getCurrent().addForm("fProjectConfig", frm);
		}
		return frm;
	}
	
	public static feComment getfeComment() {
		feComment frm = (feComment) Application.getCurrent().getForm("feComment");
	
		if (frm == null) {
			frm = new feComment();
			Application.getCurrent().addForm("feComment", frm);
		}
		return frm;
	}
	
	public static fValidFilelds getfValidFilelds() {
		fValidFilelds frm = (fValidFilelds) Application.getCurrent().getForm("fValidFilelds");
	
		if (frm == null) {
			frm = new fValidFilelds();
			Application.getCurrent().addForm("fValidFilelds", frm);
		}
		return frm;
	}
	
	public static fFilterMainHelp getfFilterMainHelp() {
		fFilterMainHelp frm = (fFilterMainHelp) Application.getCurrent().getForm("fFilterMainHelp");
	
		if (frm == null) {
			frm = new fFilterMainHelp();
			Application.getCurrent().addForm("fFilterMainHelp", frm);
		}
		return frm;
	}
	
	public static fFilterReportHelp getfFilterReportHelp() {
		fFilterReportHelp frm = (fFilterReportHelp) Application.getCurrent().getForm("fFilterReportHelp");
	
		if (frm == null) {
			frm = new fFilterReportHelp();
			Application.getCurrent().addForm("fFilterReportHelp", frm);
		}
		return frm;
	}

	/**
	 * Returns "CommentTool2 " followed by the current LegalCopyright value, so changing that
	 * public field changes this text.
	 */
	@Override
	public String getAppletInfo() {
		return "CommentTool2 " + LegalCopyright;
	}
	
	@Override
	public void init(){
		// BorderLayout is set first so that START, added later in CENTER, fills the pane.
		this.getContentPane().setLayout(new BorderLayout());
		Application app = new Application("CommentTool2");
		File directory = new File(".");
		try {
			// Hooks are attached before the database is opened, so they are in place even if
			// opening fails.
			new ShutdownHooks().attachShutDownHook();

		// With the working directory at /work/app, File(".") has the absolute path /work/app/., so
		// the URL becomes jdbc:sqlite:/work/app/./db/commenttool.db using the platform's
		// separator.
		dbURL = "jdbc:sqlite:" + directory.getAbsolutePath() + File.separator + "db" + File.separator + "commenttool.db";
		  // Opens with no user or password and the SQLite JDBC driver class. If this throws, the
		  // catch skips the remaining steps, so START is never added and dbCon keeps its previous
		  // value.
		  dbCon = Connection.openConnection(dbURL, null, null, "org.sqlite.JDBC");
			// START is first created here, after dbCon is assigned, so anything its constructor
			// reads from dbCon is already set.
			this.getContentPane().add(getSTART(), BorderLayout.CENTER);
			app.setApplet(this);
			// This second getSTART call relies on the registry returning the instance added above.
			// Form_Activate is invoked directly here, where main calls showForm instead.
			getSTART().Form_Activate();
		} catch (Exception e){Err.set (e);}
	}

	/**
	 * Desktop entry point: creates the Application, hands it a new CommentTool2 instance and the
	 * command-line arguments, then opens the same database as init.
	 */
	public static void main(String[] args) {
		Application app = new Application("CommentTool2");
		app.setApplication(new CommentTool2(),args);
		File directory = new File(".");
		try {
			new ShutdownHooks().attachShutDownHook();

		  dbURL = "jdbc:sqlite:" + directory.getAbsolutePath() + File.separator + "db" + File.separator + "commenttool.db";
		  dbCon = Connection.openConnection(dbURL, null, null, "org.sqlite.JDBC");
			// VACUUM makes SQLite rebuild the database file and drop unused pages. It runs only
			// when the connection reports that it is connected.
			if(dbCon.isConnected())dbCon.executeSQL("VACUUM;");
			// START is shown only after the database steps, so when they succeed the form opens on
			// a connected, compacted database.
			getSTART().showForm();
		} catch (Exception e){Err.set (e);}
		// This call sits outside the try, so endApplication runs whether or not startup succeeded.
		app.endApplication();
		// Calls Application.setApplication(app) later on the event dispatch thread.
		SwingUtilities.invokeLater(new Runnable() {
		  public void run() { Application.setApplication(app); }
		});
	}
}
