/*
 * Shows a small centred window whose label reports progress as text, visible as soon as it is
 * constructed. Callers set a maximum, push values through updateBar, and call close to dispose of
 * it.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;

import javax.swing.JFrame;

public class ProgressBar  extends JFrame
{
	private Label progress;

	private int progressMin = 0;
	private int progressMax = 0;
	
	public ProgressBar()
	{
		setTitle("Progress...");
		setSize(220, 100);
		setLocationRelativeTo( null );
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		progress = new Label();
		progress.setName("Progress");
		progress.setVisible(true);
		progress.setText("Progress: ");
		progress.setForeground(Color.black);
		progress.setBackground(Color.WHITE);
		progress.setLocation(5,25);
		progress.setSize(220, 100);
		progress.setFont(new Font("SansSerif", Font.PLAIN, 14));
		add(progress);
		
		setVisible(true);
	}

	public void setMaximum(int maxValue) {
		progressMax = maxValue;
	}
	
	public void updateBar( int newValue ){
		// A maximum of 0 or less omits the total: with 50 the text reads Progress: 7 of 50,
		// otherwise just Progress: 7.
		if (progressMax > 0)
			progress.setText("Progress: " + newValue + " of " + progressMax);
		else
			progress.setText("Progress: " + newValue );
	}
	public void close() {
		this.dispose();
	}

}
