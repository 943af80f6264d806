/*
 * Draws a running header and footer on each page of an iText PDF. onOpenDocument builds the header
 * and legend phrases from DoCmd, onStartPage counts pages, and onEndPage places texts around the
 * writer's "art" box. Left, centre and right texts go above the box, and a page number and a
 * wrapped legend go at its bottom.
 */
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import diamondedge.util.Err;

import javax.swing.JOptionPane;

/** Implements the event interface for iText and creates the header and footer. */
class HeaderFooter extends PdfPageEventHelper {
	/**
	 * Static, so the phrases are shared by every instance and replaced whenever any document
	 * opens.
	 */
	static Phrase header;
	static Phrase footer;
	/**
	 * Counts per instance from 0, so the first page prints as Page 1.
	 */
	int pagenumber;
	
  public void onOpenDocument(PdfWriter writer, Document document) {
      header = new Phrase(DoCmd.rptHeader, DoCmd.BOLD);
      footer = new Phrase(DoCmd.rptLegend, DoCmd.SMALL);
  }

  public void onStartPage(PdfWriter writer, Document document) {
  	pagenumber++;
  }

  public void onEndPage(PdfWriter writer, Document document) {
    try {
	      Rectangle rect = writer.getBoxSize("art");
	      
	      if (header != null) {
		      ColumnText.showTextAligned(writer.getDirectContent(),
		      	Element.ALIGN_LEFT, new Phrase(Common_utilities.cGetReportTopLeft(), DoCmd.SMALL), rect.getLeft(), rect.getTop() + 10, 0);
	          ColumnText.showTextAligned(writer.getDirectContent(),
		          Element.ALIGN_CENTER, header, (rect.getLeft() + rect.getRight()) / 2, rect.getTop() + 10, 0);
		      ColumnText.showTextAligned(writer.getDirectContent(),
		      	Element.ALIGN_RIGHT, new Phrase(Common_utilities.cGetReportTopRight(), DoCmd.SMALL), rect.getRight(), rect.getTop() + 10, 0);

	      }

	      if (footer != null) {
	        ColumnText.showTextAligned(writer.getDirectContent(),
		      	    Element.ALIGN_RIGHT, new Phrase(String.format("Page %d", pagenumber), DoCmd.SMALL),
		      	    rect.getRight(), rect.getBottom(), 0);
	      	
	        ColumnText ct = new ColumnText(writer.getDirectContent());
	        ct.addText(footer);
	        ct.setAlignment(Element.ALIGN_LEFT);
	        ct.setLeading(7.5f);
	        // The legend wraps in a 35-point band above the box bottom with 7.5-point leading;
	        // text that doesn't fit in one go() call is not drawn.
	        ct.setSimpleColumn(rect.getLeft(), rect.getBottom(), rect.getRight(), rect.getBottom() + 35);
	        ct.go();
	      }

    } catch (Exception e) {
      Err.set(e);
      JOptionPane.showMessageDialog(null, "Report creation error: " + Err.getError().getNumber() + Err.getError().getDescription());
    }
  }

}
