/*
 * Shows a Swing open-file dialog and returns the chosen path. ahtCommonFileOpen copies its
 * arguments into a tagOPENFILENAME record. It then builds a JFileChooser from that record's start
 * directory with a fixed csv/xls/txt extension filter. When the user approves a file, it returns
 * the full path and writes the record's flags back into the caller's Flags. ahtAddFilterItem
 * builds filter strings by concatenation, TrimNull cuts a string at a found position, and MsgLog
 * hands text to AppToLog before showing it in a modal message box. Exceptions are recorded through
 * Err under the method's name rather than thrown, so callers get a default return value instead.
 */
import diamondedge.util.Err;
import diamondedge.util.Strings;
import diamondedge.util.Variant;
import diamondedge.vb.Screen;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

public class FileOpen {
	/**
	 * Bit flags, each a distinct power of two, so they combine with | and are tested with &; for
	 * example READONLY | HIDEREADONLY is 0x5. A combination reaches the dialog record through the
	 * Flags argument.
	 */
	public static final int ahtOFN_READONLY = 0x00000001;
	public static final int ahtOFN_OVERWRITEPROMPT = 0x00000002;
	public static final int ahtOFN_HIDEREADONLY = 0x00000004;
	public static final int ahtOFN_NOCHANGEDIR = 0x00000008;
	public static final int ahtOFN_SHOWHELP = 0x00000010;
	public static final int ahtOFN_NOVALIDATE = 0x00000100;
	public static final int ahtOFN_ALLOWMULTISELECT = 0x00000200;
	public static final int ahtOFN_EXTENSIONDIFFERENT = 0x00000400;
	public static final int ahtOFN_PATHMUSTEXIST = 0x00000800;
	public static final int ahtOFN_FILEMUSTEXIST = 0x00001000;
	public static final int ahtOFN_CREATEPROMPT = 0x00002000;
	public static final int ahtOFN_SHAREAWARE = 0x00004000;
	public static final int ahtOFN_NOREADONLYRETURN = 0x00008000;
	public static final int ahtOFN_NOTESTFILECREATE = 0x00010000;
	public static final int ahtOFN_NONETWORKBUTTON = 0x00020000;
	public static final int ahtOFN_NOLONGNAMES = 0x00040000;
	public static final int ahtOFN_EXPLORER = 0x00080000;
	public static final int ahtOFN_NODEREFERENCELINKS = 0x00100000;
	public static final int ahtOFN_LONGNAMES = 0x00200000;

	// **************** AHTCommonFileOpen *******************
	// Shows a file chooser for csv, xls and txt files, starting in InitialDir
	// with FileName preselected.
	// Returns the chosen path, or "" if the dialog was cancelled.
	// Flags - on success receives the flags of the dialog structure
	// The other arguments are stored in the dialog structure or not used.
	static String ahtCommonFileOpen(Component Parent, Variant Flags, String Filter, String InitialDir, Variant FilterIndex,
			String DefaultExt, String FileName, String DialogTitle, int hwnd, boolean OpenFile) {
		// Starts as the empty string, so a cancelled dialog or an exception before a file is
		// chosen returns "".
		String ahtCommonFileOpen = "";
		try {
			tagOPENFILENAME OFN = new tagOPENFILENAME();
			String strFileName = "";
			String strFileTitle = "";
			boolean fResult = false;

			// Built from the FileName argument before any default is applied, and later used as
			// the dialog's preselected file. Below, an empty InitialDir falls back to the working
			// directory from user.dir, and an empty FilterIndex or Flags is set to 1 or 0 inside
			// the caller's own Variant objects.
			File defaultFile = new File(FileName);
			// Handle optional parameters
			// InitialDir
			if (InitialDir.isEmpty())
				InitialDir = System.getProperty("user.dir");
			// Filter
			if (new Variant(Filter).isEmpty())
				Filter = "";
			// FilterIndex
			if (FilterIndex.isEmpty())
				FilterIndex.set(1);
			// Flags
			if (Flags.isEmpty())
				Flags.set(0);
			// DefaultExt
			if (DefaultExt.isEmpty())
				DefaultExt = "";
			// FileName
			if (new Variant(FileName).isEmpty())
				FileName = "";
			// DialogTitle
			if (new Variant(DialogTitle).isEmpty())
				DialogTitle = "";
			// hwnd
			if (new Variant(hwnd).isEmpty())
				hwnd = 0;
			// OpenFile
			if (new Variant(OpenFile).isEmpty())
				OpenFile = true;
			// Null-padded buffers of 256 characters
			strFileName = Strings.left(FileName + Strings.fill(256, '\0'), 256);
			// The title buffer is 256 NUL characters, and the file buffer is the name padded with
			// NULs and cut to 256 characters, so a longer name loses its tail.
			strFileTitle = Strings.fill(256, '\0');
			// Fill the dialog structure
			OFN.lStructSize = Strings.len(OFN.toString());
			OFN.hwndOwner = hwnd;
			OFN.strFilter = Filter;
			OFN.nFilterIndex = FilterIndex.toInt();
			OFN.strFile = strFileName;
			OFN.nMaxFile = Strings.len(strFileName);
			OFN.strFileTitle = strFileTitle;
			OFN.nMaxFileTitle = Strings.len(strFileTitle);
			OFN.strTitle = DialogTitle;
			// Copies the caller's flags in; this same value is what gets written back to Flags on
			// success.
			OFN.Flags = Flags.toInt();
			OFN.strDefExt = DefaultExt;
			OFN.strInitialDir = InitialDir;
			OFN.hInstance = 0;
			OFN.strCustomFilter = "";
			OFN.nMaxCustFilter = 0;
			OFN.lpfnHook = 0;
			OFN.strCustomFilter = Strings.fill(255, '\0');
			OFN.nMaxCustFilter = 255;

			
			// The description starts as the Filter argument but is replaced two lines down by a
			// fixed label, so the chooser's filter always offers csv, xls and txt.
			String fDescription = OFN.strFilter;
			String fExtension[] = {"csv", "xls", "txt"};
			
			fDescription = "MyProject Files";
      final JFileChooser chooser = new JFileChooser(OFN.strInitialDir);

      //Create file filter for the search
      FileNameExtensionFilter filter = new FileNameExtensionFilter(fDescription,fExtension);
      // FileNameExtensionFilter matches extensions case-insensitively and always accepts
      // directories, so folders stay navigable; data.CSV is listed, notes.doc is not.
      chooser.setFileFilter(filter);
      
      // Set default File Name
      chooser.setSelectedFile(defaultFile);
      
      
      // Blocks until the modal dialog closes, and a null Parent centres it on the screen. Cancel,
      // closing the window or an error each return something other than APPROVE_OPTION.
      int returnVal = chooser.showOpenDialog(Parent);

      if (returnVal == JFileChooser.APPROVE_OPTION) {
        File selectedFile = chooser.getSelectedFile();
        // The chosen folder and bare name go back into the record, while the method returns the
        // full path from getPath.
        OFN.strInitialDir = selectedFile.getParent();
        OFN.strFile = selectedFile.getName();
        
     	  ahtCommonFileOpen  = selectedFile.getPath();
        
        fResult = true; 
        
      }
      
			// Flags is rewritten only after an approved choice; OFN.Flags still holds the value
			// copied in, so the caller gets that same number back.
			if (fResult) {
				if (!Flags.isEmpty())
					Flags.set(OFN.Flags);
			} else
				ahtCommonFileOpen = "";
		} catch (Exception _e_) {
			// Records the exception under this method's name; the return value is whatever had
			// been set so far, normally "".
			Err.set(_e_, "ahtCommonFileOpen");
		}
		return ahtCommonFileOpen;
	}

	// --------------------------------------------------------------------------------

	// *************** AHTAddItem *************
	// Appends a description and a filter pattern to a filter string
	static String ahtAddFilterItem(String strFilter, String LblItem, Variant iItem) {
		// Joins the three parts with no separator between them. The default pattern is written
		// into the caller's iItem object, so that Variant is no longer empty after the call.
		String ahtAddFilterItem = "";
		// Arguments:
		// LblItem (String) - the description of the filter
		// iItem (Variant) - a filter pattern such as "*.*" - default value (optional)
		try {
			if (iItem.isEmpty())
				iItem.set("*.*");
			ahtAddFilterItem = strFilter + LblItem + iItem;
		} catch (Exception _e_) {
			Err.set(_e_, "ahtAddFilterItem");
		}
		return ahtAddFilterItem;
	}

	// --------------------------------------------------------------------------------

	// *************** AHTTrimNull *************
	// Returns strItem cut before the position found for the terminator
	private static String TrimNull(String strItem) {
		String TrimNull = "";
		try {
			int intPos = 0;
			// The position of the first NUL is treated as 1-based: a result of 5 keeps the first 4
			// characters through left(strItem, 4), while any result of 1 or less returns strItem
			// unchanged.
			intPos = Strings.find(strItem, "\0");
			if (intPos > 1) {
				// Return all previous characters
				TrimNull = Strings.left(strItem, intPos - 1);
			} else {
				TrimNull = strItem;
			}
		} catch (Exception _e_) {
			Err.set(_e_, "TrimNull");
		}
		return TrimNull;
	}

	// --------------------------------------------------------------------------------

	// *************** MsgLog ********************
	// passes Arg1 to AppToLog and shows it in a message box
	public static void MsgLog(String Arg1) {
		try {
			// Logging happens before the dialog, which is modal and shown over whatever control
			// Screen reports as active.
			AppToLog(Arg1);
			JOptionPane.showMessageDialog(Screen.getActiveControl(), Arg1);
		} catch (Exception _e_) {
			Err.set(_e_, "MsgLog");
		}
	}
	public static void AppToLog(String Arg1) {
	}
}
