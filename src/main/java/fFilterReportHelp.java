/*
 * Help window with fixed text on the Additional Filter Criteria syntax for reports, closed by a
 * single button. initialize builds an HTML label and the button once, then attaches the button to
 * this form unless the form is unloaded. actionPerformed sends clicks from that button to
 * closefFilterHelp_Click, which unloads the form through the current Application. If unloading
 * fails, the error is shown in a dialog and then cleared.
 */
import diamondedge.util.Err;
import diamondedge.vb.Application;
import diamondedge.vb.CommandButton;
import diamondedge.vb.JForm;
import diamondedge.vb.Screen;
import diamondedge.vb.VbLabel;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

/**
 * Logic for form fFilterReportHelp
 */
public class fFilterReportHelp extends JForm implements ActionListener
{
    // variable declarations
    public VbLabel Label4 = new VbLabel();
    /**
     * Sole interactive control; clicks on it close the window.
     */
    public CommandButton closefFilterHelp = new CommandButton(); 
 
    /** initializes all the controls in the form, but does not make it visible */
    public void initialize()
    {
        // Later calls return at once, so controls and listeners are never added twice.
        if (initialized)
            return;
        // Any exception is logged under the form name, and the flag below is still set afterwards.
        try {
            //{{INIT_CONTROLS
            setLayout(null);
            setName("fFilterReportHelp");
            setTitle("Additional Filter Criteria Help");
            setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
            setFormLocation(65,84);
            setSize(704,622);
            setFormSize(704, 622);
            Label4.setName("Label4");
            add(Label4);
            Label4.setVisible(true);
            // Unlike the main-screen help, this text tells the user to pick 'All Comments' from
            // the Comment Type list; pre keeps each example on its own indented line.
            Label4.setText("<html><pre>Additional Filter Criteria box\r\n\r\nTo filter for only comments with a Topic of 'Scope' enter the condition:\r\n\r\n     Topic In(\"Scope\")\r\n\r\nTo filter for only comments with a Topic of 'Scope' AND against Clause 30 enter the condition:\r\n\r\n     Topic In(\"Scope\") AND Clause In(\"30\")\r\n\r\nTo filter for only comments with a Topic of 'Scope' OR against Clause 30 enter the condition:\r\n\r\n     Topic In(\"Scope\") OR Clause In(\"30\")\r\n\r\nTo filter for only comments with a Topic of 'Scope' NOT against Clause 30 enter the condition:\r\n\r\n     Topic In(\"Scope\") AND Clause NOT In(\"30\")\r\n\r\nThe Wildcard character '*' can be used in a filer. As an example to filer for all comments with the word 'scope' anywhere in the response text enter the condition:\r\n\r\n     Response Like(\"*scope*\")\r\n\r\nTo filter for a Comment Type not included in the Comment Type list select 'All Comments' from the Comment Type list and then enter the condition in the Additional Filter Criteria box. For example to filter for all TR comments and E comments, select 'All Comments' from the Comment Type list and then enter the following condition in the Additional Filter Criteria box:\r\n\r\n     CommentType In(\"TR\") OR CommentType In(\"E\")\r\n\r\nTo filter on the CommentID field and the Data related fields, which are not strings, do not include the quotes. Two example filters are shown, first to filter for comment 31, the second to filter for comments 20 to 30:\r\n\r\n     CommentID In (31)\r\n     CommentID >= 20 AND commentID <= 30\r\n\r\n</pre></html>");
            Label4.setForeground(Color.black);
            Label4.setBackground(SystemColor.menu);
            Label4.setOutline3D(false);
            Label4.setOutlined(false);
            Label4.setOpaque(true);
            Label4.setHorizontalAlignment(SwingConstants.LEFT);
            Label4.setLocation(0,5);
            // Starting at (0,5), the label ends at 704 by 622, matching the form size, so the
            // Close button at (298,594) falls within it.
            Label4.setSize(704,617);
            Label4.setFont(new Font("SansSerif", Font.BOLD, 11));
            //}}
            //{{INIT_CONTROLS
            closefFilterHelp.setName("closefFilterHelp");
            add(closefFilterHelp);
            closefFilterHelp.setVisible(true);
            closefFilterHelp.setEnabled(true);
            closefFilterHelp.setRequestFocusEnabled(true);
            closefFilterHelp.setTabOrder(0);
            closefFilterHelp.setText("Close");
            closefFilterHelp.setDefaultButton(false);
            closefFilterHelp.setLocation(298,594);
            closefFilterHelp.setSize(78,23);
            // The button uses plain 10-point text, while the help text uses bold 11-point.
            closefFilterHelp.setFont(new Font("SansSerif", Font.PLAIN, 10));
            //}}
        } catch (Exception ex) {
            Err.set(ex, "fFilterReportHelp");
        }
        // Skipping this for an unloaded form keeps the button unconnected.
        if (!unloaded) {
            enableEvents();
        }
        super.initialize();
        initialized = true;
    }

    private void closefFilterHelp_Click()
    {
        try {
            // The form is removed through the current Application's unload call.
            Application.getCurrent().unload(this);
        } catch (Exception ex) {
            Err.set(ex);
            try {
                // Shows the recorded description next to the active control, then clears it. Any
                // exception thrown by the dialog itself is swallowed.
                JOptionPane.showMessageDialog(Screen.getActiveControl(), Err.getDescription());
                Err.clear();
            } catch (Exception e) {
            }
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        // Only the Close button's events lead anywhere.
        if (e.getSource() == closefFilterHelp) {
            closefFilterHelp_Click();
        }
    }

    public void enableEvents()
    {
        // Single registration, guaranteed by the initialized check in initialize.
        closefFilterHelp.addActionListener(this);
    }
}
