/*
 * Builds the window that opens the program's other forms: a header, a status strip, three top
 * buttons, four coloured panels each with a button beside it, the Rough and Dispatch buttons and
 * a version line, all at fixed pixel positions. initialize lays everything out once, registers the
 * form as the action listener of its nine buttons through enableEvents, then calls Form_Update to
 * put the project title and stage into the header. A click reaches actionPerformed, which matches
 * the event source and calls one handler; that handler gets the target form from CommentTool2 and
 * shows it. Failures are recorded through Err, and click failures are also reported in a dialog.
 */
import diamondedge.util.Err;
import diamondedge.vb.CommandButton;
import diamondedge.vb.JForm;
import diamondedge.vb.Screen;
import diamondedge.vb.TextBox;
import diamondedge.vb.VbLabel;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

public class START extends JForm implements ActionListener, WindowListener {
	
	private static final long serialVersionUID = 475932799258254893L;
	
	/**
	 * The nine buttons below open other forms; actionPerformed identifies them by reference, so
	 * replacing one of these public fields after enableEvents has run would leave the new button
	 * with no listener.
	 */
	public CommandButton gofMain = new CommandButton();
	public CommandButton gofScreen = new CommandButton();
	public CommandButton gofStatusPopUp = new CommandButton();
	public CommandButton gofInput = new CommandButton();
	public CommandButton gofOutput = new CommandButton();
	public CommandButton gofFinalReports = new CommandButton();
	public CommandButton gofProjectConfig = new CommandButton();
	public CommandButton gofRough = new CommandButton();
	public CommandButton gofDispatch = new CommandButton();
	/**
	 * Header label; it starts empty and receives its HTML title and stage text from Form_Update.
	 */
	public VbLabel mainTextarea = new VbLabel(); 
	public VbLabel Label31 = new VbLabel(); 
	public VbLabel Label23 = new VbLabel(); 
	public VbLabel Label35 = new VbLabel(); 
	public VbLabel Label24 = new VbLabel(); 
	public VbLabel Label25 = new VbLabel(); 
	/**
	 * Status strip under the header; nothing in this class sets its text after initialize clears
	 * it.
	 */
	public TextBox Box2 = new TextBox(); 
	/**
	 * Shows the version string built from the three CommentTool2 version fields.
	 */
	public TextBox VersionBox = new TextBox();

	//*********************************************************************************************************
	//* FORM START
	//*********************************************************************************************************
	   
	@Override
	public void initialize() {
			// initialize does its work once per form; later calls return here at once, which also
			// keeps enableEvents from registering the listeners a second time.
			if (initialized) return;
			try {
           // With no layout manager, each control below is placed only by its own setLocation and
           // setSize, in pixels from the form's top-left corner.
           setLayout(null);
           setName("START");
           // Focus follows each control's setTabOrder value: header 0, the three top buttons 1 to
           // 3, the four panel buttons 4 to 7, the Rough and Dispatch buttons 8 and 9, the version
           // box 10; the status strip has no tab order.
           setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
           setFormLocation(40, 40);
           setSize(420, 486);
           // The component and the form both get 420 by 486 pixels, and every control below is
           // sized to fit inside that area.
           setFormSize(420, 486);
           setTitle(CommentTool2.Title);


           // ****************************************************************************************************
           // * ADD EXIT HANDLER FOR WINDOW CLOSING EVENT
           // ****************************************************************************************************

           frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
           // A JFrame passes windowClosing to its listeners before it applies EXIT_ON_CLOSE, so
           // WindowEventHandler saves and closes the forms before the JVM exits.
           frame.addWindowListener(new WindowEventHandler());
           
           // ****************************************************************************************************
           // * LABEL: TITLE [Main Title]
           // ****************************************************************************************************
              
           mainTextarea.setName("mainTextarea");
           mainTextarea.setVisible(true);
           mainTextarea.setEnabled(true);
           mainTextarea.setRequestFocusEnabled(true);
           mainTextarea.setTabOrder(0);
           mainTextarea.setBackground(SystemColor.menu);
           // new Color(128) is a packed RGB value, so 128 lands in the blue component with red and
           // green at 0; the same colour is reused for the status strip background and the File
           // Operations heading.
           mainTextarea.setForeground(new Color(128));
           // Left empty here because Form_Update, called at the end of initialize, fills it.
           mainTextarea.setText(""); 
           mainTextarea.setLocation(6, 6);
           mainTextarea.setSize(408, 78);
           mainTextarea.setFont(new Font("SansSerif",Font.BOLD,16));		
           add(mainTextarea);
           
           // ****************************************************************************************************
           // * TEXTBOX: [Status of Project]
           // ****************************************************************************************************
           
           Box2.setName("Box2");
           Box2.setVisible(true);
           Box2.setEnabled(true);
           // The strip takes no focus on click and cannot be typed into, so it only displays text.
           Box2.setRequestFocusEnabled(false);
           Box2.setEditable(false);
           Box2.setBackground(new Color(128));
           Box2.setForeground(Color.white);
           Box2.setText("");
           // Placed right under the header: the header ends at y 84 (6 + 78) and the strip starts
           // at 87.
           Box2.setLocation(6, 87);
           Box2.setSize(408, 24);
           add(Box2);	
           
           // ****************************************************************************************************
           // * BUTTON: Main Table
           // ****************************************************************************************************
                  
           gofMain.setName("gofMain");
           gofMain.setVisible(true);
           gofMain.setEnabled(true);
           gofMain.setRequestFocusEnabled(true);
           gofMain.setTabOrder(1);
           gofMain.setText("Main Table");        
           gofMain.setDefaultButton(false);
           // The three top buttons are 126 pixels wide with 6-pixel gaps: x = 14, then 146 (14 +
           // 126 + 6), then 278 (146 + 126 + 6), so the last one ends at x 404, inside the
           // 420-pixel form.
           gofMain.setLocation (14, 116);
           gofMain.setSize(126, 50);
           gofMain.setFont(new Font("SansSerif",Font.PLAIN,10));
           add(gofMain);
           
           // ****************************************************************************************************
           // * BUTTON: Comment Resolution
           // ****************************************************************************************************
                                   
           gofScreen.setName("gofScreen");
           gofScreen.setVisible(true);
           gofScreen.setEnabled(true);
           gofScreen.setRequestFocusEnabled(true);
           gofScreen.setTabOrder(2);
           gofScreen.setText("Comment Resolution");        
           gofScreen.setDefaultButton(false);
           gofScreen.setLocation (146, 116);
           gofScreen.setSize(126, 50);
           gofScreen.setFont(new Font("SansSerif",Font.PLAIN,10));
           add(gofScreen);
           
           // ****************************************************************************************************
           // * BUTTON: Status Code Legend
           // ****************************************************************************************************
                  
           gofStatusPopUp.setName("gofStatusPopUp");
           gofStatusPopUp.setVisible(true);
           gofStatusPopUp.setEnabled(true);
           gofStatusPopUp.setRequestFocusEnabled(true);
           gofStatusPopUp.setTabOrder(3);
           gofStatusPopUp.setText("Status Code Legend");        
           gofStatusPopUp.setDefaultButton(false);
           gofStatusPopUp.setLocation (278, 116);
           gofStatusPopUp.setSize(126, 50);
           gofStatusPopUp.setFont(new Font("SansSerif",Font.PLAIN,10));
           add(gofStatusPopUp);
           
           // ****************************************************************************************************
           // * LABEL: File Operations
           // ****************************************************************************************************
                 
           Label31.setName("Label31");
           Label31.setVisible(true);
           Label31.setText("File Operations");
           Label31.setForeground(new Color(128));
           Label31.setOutline3D(false);
           Label31.setOutlined(false);
           // Not opaque, so the heading is drawn straight onto the form background.
           Label31.setOpaque(false);
           Label31.setHorizontalAlignment(SwingConstants.LEFT);
           Label31.setLocation(4, 171);
           Label31.setSize(408, 20);
           Label31.setFont(new Font("SansSerif",Font.BOLD,14));
           add(Label31);
           
           // ****************************************************************************************************
           // * GRADIENT PANEL: [Box10]
           // ****************************************************************************************************
           
     		GradientPaint gp = new GradientPaint(0, 0, new Color(0xFFFF99), 300.0f, 0, SystemColor.menu);
     		// Box10 is a local variable, not a field, so the panel cannot be reached after
     		// initialize; only its label Label23 stays reachable as a field.
     		BackgroundPanel Box10 = new BackgroundPanel(gp);
           Box10.setLocation(4, 195);
           Box10.setSize(300, 56);
           
           // ****************************************************************************************************
           // * LABEL: Input comments - My Project, FileMaker, Tilde, Excel
           // ****************************************************************************************************
                              
           Label23.setName("Label23");
           Label23.setVisible(true);
           // Swing renders text that starts with <html> as HTML; the &nbsp; entity keeps a leading
           // space that HTML would otherwise collapse.
           Label23.setText("<html>&nbsp; Input Comments: MyProject, FileMaker, Tilde, Excel</html>");
           Label23.setForeground(Color.black);
           Label23.setOutline3D(false);
           Label23.setOutlined(false);
           Label23.setOpaque(true);
           Label23.setHorizontalAlignment(SwingConstants.LEFT);
           // Label coordinates are relative to the panel: at (5, 5) with size 290 by 51 the label
           // ends at x 295 and y 56, flush with the panel's bottom edge.
           Label23.setLocation(5, 5);
           Label23.setSize(290, 51);
           Label23.setFont(new Font("SansSerif",Font.PLAIN,11));
           // The label goes into the panel first, then the panel is added to the form, so the
           // label is drawn and moved as part of the panel.
           Box10.add(Label23);
                
           add(Box10);
           
           // ****************************************************************************************************
           // * BUTTON: Input
           // ****************************************************************************************************
                           
           gofInput.setName("gofInput");
           gofInput.setVisible(true);
           gofInput.setEnabled(true);
           gofInput.setRequestFocusEnabled(true);
           gofInput.setTabOrder(4);
           gofInput.setText("Input");        
           gofInput.setDefaultButton(false);
           // Each panel button sits at x 306, just right of its panel (4 + 300 = 304), and 4
           // pixels below the panel's top: 199 against 195 here.
           gofInput.setLocation (306, 199);
           gofInput.setSize(96, 44);
           gofInput.setFont(new Font("SansSerif",Font.PLAIN,10));
           add(gofInput);
           
           // ****************************************************************************************************
           // * GRADIENT PANEL: [Box3]
           // ****************************************************************************************************
           
      		GradientPaint gp2 = new GradientPaint(0, 0, new Color(0x33FF33), 300.0f, 0, SystemColor.menu);
      		BackgroundPanel Box3 = new BackgroundPanel(gp2);
           // The lower three panels touch edge to edge: 247 + 56 = 303 for Box4 and 303 + 56 = 359
           // for Box5.
           Box3.setLocation(4, 247);
           Box3.setSize(300, 56);
           
           // ****************************************************************************************************
           // * LABEL: Output comments - MyProject, Tilde
           // ****************************************************************************************************
                              
           Label24.setName("Label24");
           Label24.setVisible(true);
           Label24.setText("<html>&nbsp; Output Comments: MyProject, Tilde</html>");
           Label24.setForeground(Color.black);
           Label24.setOutline3D(false);
           Label24.setOutlined(false);
           Label24.setOpaque(true);
           Label24.setHorizontalAlignment(SwingConstants.LEFT);
           Label24.setLocation(5, 5);
           Label24.setSize(290, 51);
           Label24.setFont(new Font("SansSerif",Font.PLAIN,11));
           Box3.add(Label24);
                
           add(Box3);
       
           // ****************************************************************************************************
           // * BUTTON: Output
           // ****************************************************************************************************
                                    
           gofOutput.setName("gofOutput");
           gofOutput.setVisible(true);
           gofOutput.setEnabled(true);
           gofOutput.setRequestFocusEnabled(true);
           gofOutput.setTabOrder(5);
           gofOutput.setText("Output");        
           gofOutput.setDefaultButton(false);
           gofOutput.setLocation(306, 251);
           gofOutput.setSize(96, 48);
           gofOutput.setFont(new Font("SansSerif",Font.PLAIN,10));
           add(gofOutput);
          
           // ****************************************************************************************************
           // * GRADIENT PANEL: [Box4]
           // ****************************************************************************************************
           
    		GradientPaint gp3 = new GradientPaint(0, 0, new Color(0xCC99FF), 300.0f, 0, SystemColor.menu);
    		BackgroundPanel Box4 = new BackgroundPanel(gp3);
           Box4.setLocation(4, 303);
           Box4.setSize(300, 56);
          
           // ****************************************************************************************************
           // * LABEL: Report Generation
           // ****************************************************************************************************
                              
           Label25.setName("Label25");
           Label25.setVisible(true);
           Label25.setText("<html>&nbsp; Report Generation: Status, Comments, etc.</html>");
           Label25.setForeground(Color.black);
           Label25.setOutline3D(false);
           Label25.setOutlined(false);
           Label25.setOpaque(true);
           Label25.setHorizontalAlignment(SwingConstants.LEFT);
           Label25.setLocation(5, 5);
           Label25.setSize(290, 51);
           Label25.setFont(new Font("SansSerif",Font.PLAIN,11));
           Box4.add(Label25);
                
           add(Box4);
          
           // ****************************************************************************************************
           // * BUTTON: Final Reports
           // ****************************************************************************************************
                                    
           gofFinalReports.setName("gofFinalReports");
           gofFinalReports.setVisible(true);
           gofFinalReports.setEnabled(true);
           gofFinalReports.setRequestFocusEnabled(true);
           gofFinalReports.setTabOrder(6);
           gofFinalReports.setText("Reports");        
           gofFinalReports.setDefaultButton(false);
           gofFinalReports.setLocation (306, 307);
           gofFinalReports.setSize(96, 48);
           gofFinalReports.setFont(new Font("SansSerif",Font.PLAIN,10));
           add(gofFinalReports);
           
           // ****************************************************************************************************
           // * GRADIENT PANEL: [Box5]
           // ****************************************************************************************************
           
    		GradientPaint gp4 = new GradientPaint(0, 0, new Color(0x00CCFF), 300.0f, 0, SystemColor.menu);
    		BackgroundPanel Box5 = new BackgroundPanel(gp4);
           Box5.setLocation (4, 359);
           Box5.setSize(300, 56);

           // ****************************************************************************************************
           // * LABEL: Utilities
           // ****************************************************************************************************
                             
           Label35.setName("Label35");
           Label35.setVisible(true);
           Label35.setText("<html>&nbsp; Utilities: Project Config, Database Reset, etc.</html>");
           Label35.setForeground(Color.black);
           Label35.setOutline3D(false);
           Label35.setOutlined(false);
           Label35.setOpaque(true);
           Label35.setHorizontalAlignment(SwingConstants.LEFT);
           Label35.setLocation(5, 5);
           Label35.setSize(290, 51);
           Label35.setFont(new Font("SansSerif",Font.PLAIN,11));
           Box5.add(Label35);
                
           add(Box5);
      
           // ****************************************************************************************************
           // * BUTTON: Project Config
           // ****************************************************************************************************
                            
           gofProjectConfig.setName("gofProjectConfig");
           gofProjectConfig.setVisible(true);
           gofProjectConfig.setEnabled(true);
           gofProjectConfig.setRequestFocusEnabled(true);
           gofProjectConfig.setTabOrder(7);
           // The caption reads Utilities, but the click handler opens the form returned by
           // getfProjectConfig.
           gofProjectConfig.setText("Utilities");
           gofProjectConfig.setDefaultButton(false);
           gofProjectConfig.setLocation(306, 363);
           gofProjectConfig.setSize(96, 48);
           gofProjectConfig.setFont(new Font("SansSerif",Font.PLAIN,10));
           add(gofProjectConfig);
           
           // ****************************************************************************************************
           // * BUTTONS: Rough Table, Email Dispatch
           // ****************************************************************************************************

           gofRough.setName("gofRough");
           gofRough.setVisible(true);
           gofRough.setEnabled(true);
           gofRough.setRequestFocusEnabled(true);
           gofRough.setTabOrder(8);
           gofRough.setText("Rough Table");
           gofRough.setDefaultButton(false);
           gofRough.setLocation(14, 421);
           gofRough.setSize(126, 30);
           gofRough.setFont(new Font("SansSerif",Font.PLAIN,10));
           add(gofRough);

           gofDispatch.setName("gofDispatch");
           gofDispatch.setVisible(true);
           gofDispatch.setEnabled(true);
           gofDispatch.setRequestFocusEnabled(true);
           gofDispatch.setTabOrder(9);
           gofDispatch.setText("Email Dispatch");
           gofDispatch.setDefaultButton(false);
           gofDispatch.setLocation(146, 421);
           gofDispatch.setSize(126, 30);
           gofDispatch.setFont(new Font("SansSerif",Font.PLAIN,10));
           add(gofDispatch);

           // ****************************************************************************************************
           // * TEXTBOX: Version Number
           // ****************************************************************************************************
           
           VersionBox.setName("VersionBox");
           VersionBox.setVisible(true);
           VersionBox.setEnabled(true);
           VersionBox.setRequestFocusEnabled(true);
           VersionBox.setTabOrder(10);
           VersionBox.setEditable(true);
           VersionBox.setBackground(SystemColor.menu);
           VersionBox.setForeground(Color.black);
           VersionBox.setHorizontalAlignment(SwingConstants.RIGHT);
           // Produces "Version " followed by the major, minor and revision values joined by dots,
           // shown right-aligned.
           VersionBox.setText("Version " + CommentTool2.MajorVersion + "." + CommentTool2.MinorVersion + "." + CommentTool2.Revision);    
           // At y 461 with height 18 it ends at y 479, the lowest control inside the 486-pixel
           // form.
           VersionBox.setLocation(4, 461);
           VersionBox.setSize(408, 18);
           VersionBox.setFont(new Font("SansSerif",Font.PLAIN,10));
           add(VersionBox);

			}
			catch (Exception e) {
				// Any exception while building the layout is recorded under the name START and not
				// rethrown; controls added before the failure stay on the form, and the steps
				// after this block still run.
				Err.set(e, "START");
			}
			// Listeners are wired only when the form has not been unloaded; in that case the form
			// is still marked initialized, but its buttons have no listener.
			if (!unloaded)enableEvents();
			super.initialize();
			initialized = true;
			// Runs last, after the form is marked initialized, so the header shows the current
			// project title and stage; the Cancel argument is not read.
			Form_Update(0);
	}

	//*********************************************************************************************************
	//* FORM_UPDATE
	//*********************************************************************************************************

	public void Form_Update(int Cancel) {
			try {
				// The title comes from Common_utilities; a null result throws on isEmpty, which
				// the catch below records, leaving the header text as it was.
				String ProjectDraftTitle = Common_utilities.cGetProjectDraftTitle();
				// The non-short-circuit | evaluates both tests; only an empty string or exactly
				// one space counts as missing, so "" and " " become New Project, while two spaces
				// are shown as they are.
				if (ProjectDraftTitle.isEmpty() | ProjectDraftTitle.equals(" ")){
					ProjectDraftTitle = "New Project";
				}
				// Builds a two-line HTML label: a title Alpha with stage Draft gives
				// <html>Alpha<br>Draft</html>.
				mainTextarea.setText("<html>" + ProjectDraftTitle + "<br>" + Common_utilities.cGetProjectStage() + "</html>");
			} catch (Exception e) {
				Err.set(e, "Form_Update");
			}
	}

	//*********************************************************************************************************
	//* COMMAND_CLICK gofRough
	//*********************************************************************************************************

	private void gofRough_Click() {
			try {
				// Every click handler in this class follows this pattern: get the target form from
				// CommentTool2 and show it; on failure, record the exception with Err and show its
				// description in a message dialog placed relative to the active control.
				CommentTool2.getfRough().showForm();
			} catch (Exception e) {
				Err.set(e);
				try {
					// The message dialog is modal, so Err.clear runs only after the user dismisses
					// it; if showing the dialog throws, the empty catch drops that exception and
					// Err.clear is skipped.
					JOptionPane.showMessageDialog(Screen.getActiveControl(), Err.getError().getDescription()); Err.clear();
				} catch (Exception ex) {
				}
			}
	}

	//*********************************************************************************************************
	//* COMMAND_CLICK gofDispatch
	//*********************************************************************************************************

	private void gofDispatch_Click() {
			try {
				// Opens the form returned by getfDispatch, with the same error reporting as
				// gofRough_Click.
				CommentTool2.getfDispatch().showForm();
			} catch (Exception e) {
				Err.set(e);
				try {
					JOptionPane.showMessageDialog(Screen.getActiveControl(), Err.getError().getDescription()); Err.clear();
				} catch (Exception ex) {
				}
			}
	}

	//*********************************************************************************************************
	//* COMMAND_CLICK gofMain
	//*********************************************************************************************************

	private void gofMain_Click() {
			try {
				// Opens the form returned by getfMain; errors are reported as in gofRough_Click.
				CommentTool2.getfMain().showForm();
			} catch (Exception e) {
				Err.set(e);
				try {
					JOptionPane.showMessageDialog(Screen.getActiveControl(), Err.getError().getDescription()); Err.clear();
				} catch (Exception ex) {
				}
			}
	}

	//*********************************************************************************************************
	//* COMMAND_CLICK gofScreen
	//*********************************************************************************************************

	private void gofScreen_Click() {
			try {
				// Opens the form returned by getfScreen for the Comment Resolution button.
				CommentTool2.getfScreen().showForm();
			} catch (Exception e) {
				Err.set(e);
				try {
					JOptionPane.showMessageDialog(Screen.getActiveControl(), Err.getError().getDescription()); Err.clear();
				} catch (Exception ex) {
				}
			}
	}

	//*********************************************************************************************************
	//* COMMAND_CLICK gofStatusPopUp
	//*********************************************************************************************************

	private void gofStatusPopUp_Click() {
			try {
				// Opens the form returned by getfStatusPopUp for the Status Code Legend button.
				CommentTool2.getfStatusPopUp().showForm();
			} catch (Exception e) {
				Err.set(e);
				try {
					JOptionPane.showMessageDialog(Screen.getActiveControl(), Err.getError().getDescription()); Err.clear();
				} catch (Exception ex) {
				}
			}
	}

	//*********************************************************************************************************
	//* COMMAND_CLICK gofInput
	//*********************************************************************************************************

	private void gofInput_Click() {
			try {
				// Opens the form returned by getfInput, paired with the Input Comments panel.
				CommentTool2.getfInput().showForm();
			} catch (Exception e) {
				Err.set(e);
				try {
					JOptionPane.showMessageDialog(Screen.getActiveControl(), Err.getError().getDescription()); Err.clear();
				} catch (Exception ex) {
				}
			}
	}

	//*********************************************************************************************************
	//* COMMAND_CLICK gofOutput
	//*********************************************************************************************************

	private void gofOutput_Click() {
			try {
				// Opens the form returned by getfOutput, paired with the Output Comments panel.
				CommentTool2.getfOutput().showForm();
			} catch (Exception e) {
				Err.set(e);
				try {
					JOptionPane.showMessageDialog(Screen.getActiveControl(), Err.getError().getDescription()); Err.clear();
				} catch (Exception ex) {
				}
			}
	}

	//*********************************************************************************************************
	//* COMMAND_CLICK gofFinalReports
	//*********************************************************************************************************

	private void gofFinalReports_Click() {
			try {
				// Opens the form returned by getfFinalReports for the Reports button.
				CommentTool2.getfFinalReports().showForm();
			} catch (Exception e) {
				Err.set(e);
				try {
					JOptionPane.showMessageDialog(Screen.getActiveControl(), Err.getError().getDescription()); Err.clear();
				} catch (Exception ex) {
				}
			}
	}

	//*********************************************************************************************************
	//* COMMAND_CLICK gofProjectConfig
	//*********************************************************************************************************

	private void gofProjectConfig_Click() {
			try {
				// Opens the form returned by getfProjectConfig for the button captioned Utilities.
				CommentTool2.getfProjectConfig().showForm();
			} catch (Exception e) {
				Err.set(e);
				try {
					JOptionPane.showMessageDialog(Screen.getActiveControl(), Err.getError().getDescription()); Err.clear();
				} catch (Exception ex) {
				}
			}
	}

	//*********************************************************************************************************
	//* EVENTS
	//*********************************************************************************************************

	public void actionPerformed(ActionEvent e) {
		// Compares the event source by reference against each button field in turn and calls the
		// first match; a source that is none of the nine buttons falls through and nothing
		// happens.
		if (e.getSource() == gofMain) {
			gofMain_Click();
		} else if (e.getSource() == gofScreen) {
			gofScreen_Click();
		} else if (e.getSource() == gofStatusPopUp) {
			gofStatusPopUp_Click();
		} else if (e.getSource() == gofInput) {
			gofInput_Click();
		} else if (e.getSource() == gofOutput) {
			gofOutput_Click();
		} else if (e.getSource() == gofFinalReports) {
			gofFinalReports_Click();
		} else if (e.getSource() == gofProjectConfig) {
			gofProjectConfig_Click();
		} else if (e.getSource() == gofRough) {
			gofRough_Click();
		} else if (e.getSource() == gofDispatch) {
			gofDispatch_Click();
		}
	}

	/**
	 * Adds this form as the action listener of each of the nine buttons; initialize calls it only
	 * on its first run and only when the form is not unloaded.
	 */
	public void enableEvents() {
		gofMain.addActionListener(this);
		gofScreen.addActionListener(this);
		gofStatusPopUp.addActionListener(this);
		gofInput.addActionListener(this);
		gofOutput.addActionListener(this);
		gofFinalReports.addActionListener(this);
		gofProjectConfig.addActionListener(this);
		gofRough.addActionListener(this);
		gofDispatch.addActionListener(this);
		gofInput.repaint();
		gofOutput.repaint();
		gofFinalReports.repaint();
		gofProjectConfig.repaint();
	}
}
