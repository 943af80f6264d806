/*
 * Static helpers that move comment records between delimited text files, Excel sheets, a database
 * connection and PDF reports. The import methods read rows and turn each one into an INSERT OR
 * REPLACE statement, using getValues for the quoted value list. They run every row inside one
 * transaction, which is rolled back when any exception occurs. ExportText reads a whole table
 * through the shared CommentTool2.dbCon connection and writes it with opencsv, taking the header
 * from getFields(Fields) and each row from getValues(Fields). OpenReport selects rows with the
 * caller's condition and the shared sort order in Common_utilities.Sort1, sets the static
 * rptHeader and rptLegend fields, then lays out one of four PDF formats. Errors are recorded
 * through Err and shown in a Swing dialog instead of being thrown.
 */
import au.com.bytecode.opencsv.CSVReader;
import au.com.bytecode.opencsv.CSVWriter;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import diamondedge.ado.AdoError;
import diamondedge.ado.Connection;
import diamondedge.ado.Fields;
import diamondedge.ado.Recordset;
import diamondedge.util.Err;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.swing.JOptionPane;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

public class DoCmd {

    /**
     * Helvetica fonts shared by the report layouts, all 7 point except SMALL, which is 6 point.
     */
    public static final Font NORMAL = new Font(Font.FontFamily.HELVETICA, 7, Font.NORMAL);
    public static final Font SMALL = new Font(Font.FontFamily.HELVETICA, 6, Font.NORMAL);
    public static final Font BOLD = new Font(Font.FontFamily.HELVETICA, 7, Font.BOLD);
    public static final Font ITALIC = new Font(Font.FontFamily.HELVETICA, 7, Font.ITALIC);
    public static final Font BOLDITALIC = new Font(Font.FontFamily.HELVETICA, 7, Font.BOLDITALIC);
    /**
     * Public static report header text, overwritten by every recognised branch of OpenReport
     * before its document is opened.
     */
    public static String rptHeader = "";
    /**
     * Public static legend text; the Committee and Summary reports fill it with code explanations
     * and the current sort order, while the Status and Signature reports reset it to empty.
     */
    public static String rptLegend = "";

    /**
     * The body is empty; every member of the class is static, so callers never need an instance.
     */
    public DoCmd() throws DocumentException, IOException {
    }

    /**
     * Joins column names with commas after removing spaces and replacing '#' with "No". Periods
     * are then stripped from the whole joined string; for example {"Comment #", "Sub. Clause"}
     * becomes "CommentNo,SubClause". An empty array gives "".
     */
    public static String getFields(String[] fields) {
        String f = "";
        if (fields.length > 0) {
            f = fields[0].replaceAll(" ", "").replaceAll("#", "No");
            for (int i = 1; i < fields.length; i++) {
                f = f + "," + fields[i].replaceAll(" ", "").replaceAll("#", "No");
            }
        }
        f = f.replaceAll("\\.", "");
        return f;
    }

    /**
     * Applies the same space, '#' and period clean-up to each name, but wraps each one in double
     * quotes and doubles any embedded double quote, so it can be used as a quoted SQL column list.
     * For example {"Page #", "Line"} gives "PageNo","Line". TransferText uses it for the header
     * row.
     */
    private static String quoteFields(String[] names) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            if (i > 0) {
                sb.append(",");
            }
            String n = names[i].replaceAll(" ", "").replaceAll("#", "No").replaceAll("\\.", "");
            sb.append('"').append(n.replace("\"", "\"\"")).append('"');
        }
        return sb.toString();
    }

    /**
     * Reads the column names of a recordset in order, removing spaces and replacing '#' with "No";
     * unlike the String[] overload, periods are kept. If reading fails it shows a dialog and
     * returns "".
     */
    public static String getFields(Fields fields) {
        String f = "";
        int fcount;
        // Carriage return plus line feed, used only to break lines in the error dialog.
        String strCR = "\r\n";
        try {
            fcount = fields.getCount();
            if (fcount > 0) {
                f = fields.getField(0).getName().replaceAll(" ", "").replaceAll("#", "No");
                for (int i = 1; i < fcount; i++) {
                    f = f + "," + fields.getField(i).getName().replaceAll(" ", "").replaceAll("#", "No");
                }
            }
        } catch (Exception ex) {
            Err.set(ex);
            JOptionPane.showMessageDialog(null, "Field parsing error: " + Err.getError().getNumber() + strCR + strCR + Err.getError().getDescription());
            return "";
        }
        return f;
    }

    /**
     * Builds the SQL VALUES list for one input line, wrapping each value in single quotes and
     * doubling any embedded single quote. An empty array throws ArrayIndexOutOfBoundsException at
     * values[0], which the calling transfer method reports as a format error.
     */
    public static String getValues(String[] values) {
        String v = "";
        // With two or more tokens, each token is escaped as it is and no character clean-up is
        // done.
        if (values.length > 1) {
            v = "'" + values[0].replaceAll("'", "''") + "'";
            for (int i = 1; i < values.length; i++) {
                v = v + "," + "'" + values[i].replaceAll("'", "''") + "'";
            }
        } else {
            // With exactly one token, characters outside Basic Latin and any control character
            // other than tab are first turned into spaces. Quotes are doubled next, and finally
            // each '~' becomes "','", so tildes split the single token into several SQL literals.
            // For example "a~b'c" becomes 'a','b''c'.
            v = "'" + values[0].replaceAll("\\P{InBasic_Latin}", " ").replaceAll("[^\\x09-\\x7e]", " ").replaceAll("'", "''").replaceAll("~", "','") + "'";
        }
        return v;
    }

    /**
     * Returns one string per recordset column, with single quotes doubled. Zero columns returns
     * null. On an exception a dialog is shown and the partly filled array, or null, is returned.
     */
    public static String[] getValues(Fields fields) {
        String v[] = null;
        int fcount;
        String strCR = "\r\n";
        try {
            fcount = fields.getCount();
            if (fcount > 0) {
                v = new String[fcount];
                // The first column only has its quotes doubled; every later column also has
                // non-ASCII and control characters replaced with spaces, as in the single-token
                // branch of getValues(String[]).
                v[0] = fields.getField(0).getValue().toString().replaceAll("'", "''");
                for (int i = 1; i < fcount; i++) {
                    v[i] = fields.getField(i).getValue().toString().replaceAll("\\P{InBasic_Latin}", " ").replaceAll("[^\\x09-\\x7e]", " ").replaceAll("'", "''");
                }
            }
        } catch (Exception ex) {
            Err.set(ex);
            JOptionPane.showMessageDialog(null, "Value parsing error: " + Err.getError().getNumber() + strCR + strCR + Err.getError().getDescription());
        }
        return v;
    }

    /**
     * Imports a delimited file whose first record holds the column names. Each later record is
     * inserted with INSERT OR REPLACE, all within one transaction. It returns true only when a
     * header was read and every row committed. An empty file returns false with no dialog. Any
     * exception rolls back and shows the record count reached.
     */
    public static boolean TransferText(Connection db, char separator, char escape, String description, String table, String filename, boolean OldFormat) {
        String query = "";
        String fields = "";
        String values = "";
        String[] nextLine;
        // Counts records, with the header as 1, so the error dialog can point at the record being
        // inserted when the failure happened.
        int lineNumber = 1;
        String strCR = "\r\n";
        try {
            // Checked before the file is opened, so OldFormat true returns false without touching
            // the file or database.
            if (OldFormat) {
                JOptionPane.showMessageDialog(null, "Old Format is no longer supported.");
                return false;
            }
            // The escape argument is passed as opencsv's quote character, the third constructor
            // parameter.
            CSVReader reader = new CSVReader(new FileReader(filename), separator, escape);

            if ((nextLine = reader.readNext()) != null) {

                // Header names are quoted as SQL identifiers after the same clean-up getFields
                // applies, so a header like "Page #" targets column PageNo.
                fields = quoteFields(nextLine);
                // INSERT OR REPLACE overwrites an existing row when a unique or primary key
                // conflicts, so importing the same IDs again replaces them instead of failing. The
                // table name is inserted as given, without quoting.
                query = "INSERT OR REPLACE INTO " + table + " ( " + fields + " )";
                //Set Up Progress Bar
                ProgressBar pbar = new ProgressBar();
                // Loop through each line, inserting a database row
                db.beginTrans();
                // Each record is sent as its own statement; a record that opencsv returns as a
                // single field goes through the tilde-splitting branch of getValues.
                while ((nextLine = reader.readNext()) != null) {
                    lineNumber++;
                    pbar.updateBar(lineNumber);
                    values = getValues(nextLine);
                    db.executeSQL(query + " VALUES ( " + values + " )");
                }
                // Commit comes before closing the reader and progress bar; if commit throws, the
                // catch rolls the transaction back.
                db.commitTrans();
                reader.close();
                pbar.close();
                return true;
            }
        } catch (Exception ex) {

            // Exceptions raised before beginTrans, such as a missing file, leave no transaction,
            // so rollback is attempted only when one is open. A rollback failure is ignored so the
            // original error is the one reported.
            if (db.isInTransaction()) {
                try {
                    db.rollbackTrans();
                } catch (AdoError e) { /* ignore */ }
            }
            Err.set(ex);
            JOptionPane.showMessageDialog(null, "Datafile format error: " + Err.getError().getNumber() + strCR + strCR + Err.getError().getDescription() + strCR + "Line: " + lineNumber);
        }
        return false;
    }

    /**
     * Imports a tilde-separated file with a header row by delegating to TransferText, with '|' as
     * the quote character.
     */
    public static boolean TransferTilde(Connection db, String description, String table, String filename) {
        String strCR = "\r\n";

        try {
            // TransferText catches its own exceptions and returns false, so this catch is reached
            // only by an exception that escapes it.
            return TransferText(db, '~', '|', description, table, filename, false);
        } catch (Exception ex) {
            Err.set(ex);
            JOptionPane.showMessageDialog(null, "Datafile format error: " + Err.getError().getNumber() + strCR + strCR + Err.getError().getDescription());
            return false;
        }
    }

    /**
     * Imports a tilde-separated file that has no header row into a fixed list of 16 columns. Each
     * record must yield values in that exact column order. Like TransferText, it uses one
     * transaction that is rolled back on any exception.
     */
    public static boolean TransferFileMaker(Connection db, String description, String table, String filename) {
        String query = "";
        String fields = "";
        String values = "";
        String[] nextLine;
        int lineNumber = 1;
        String strCR = "\r\n";
        try {
            // The FileMaker export has no header row,
            // so the ordered field list is predefined here.
            fields = "CommentID,CommenterName,CommenterEmail,CommenterPhone,CommenterFax,CommenterCo,Clause,SubClause,Page,Line,CommentType,Comment,SuggestedRemedy,Response,CommentStatus,ResponseStatus";
            // Only the separator is given, so opencsv's default double-quote character applies.
            CSVReader reader = new CSVReader(new FileReader(filename), '~');
            query = "INSERT OR REPLACE INTO " + table + " ( " + fields + " )";
            //Set Up Progress Bar
            ProgressBar pbar = new ProgressBar();
            // Loop through each line, inserting a database row
            db.beginTrans();
            while ((nextLine = reader.readNext()) != null) {
                lineNumber++;
                pbar.updateBar(lineNumber);
                values = getValues(nextLine);
                db.executeSQL(query + " VALUES ( " + values + " )");
            }
            db.commitTrans();
            reader.close();
            pbar.close();
            return true;
        } catch (Exception ex) {
            if (db.isInTransaction()) {
                try {
                    db.rollbackTrans();
                } catch (AdoError e) { /* ignore */ }
            }
            Err.set(ex);
            JOptionPane.showMessageDialog(null, "Datafile format error: " + Err.getError().getNumber() + strCR + strCR + Err.getError().getDescription() + strCR + "Line: " + lineNumber);
            return false;
        }
    }

    /**
     * Imports the first sheet of an Excel workbook through jxl into columns F1 to F8, skipping the
     * first two rows. Every row becomes one INSERT OR REPLACE inside a single transaction that is
     * rolled back on failure.
     */
    public static boolean TransferSpreadsheet(Connection db, String description, String table, String filename) {
        String query = "";
        String values = "";
        int lineNumber = 1;
        String strCR = "\r\n";

        try {
            // Set up spreadsheet
            Workbook workbook = Workbook.getWorkbook(new File(filename));
            Sheet sheet = workbook.getSheet(0);
            // The column list is fixed at eight. Because one empty value is appended to each row,
            // the sheet needs exactly seven columns; for example, 7 cells plus '' gives 8 values
            // for F1 to F8. Any other count makes the statement fail and the whole import roll
            // back.
            query = "INSERT OR REPLACE INTO " + table + " " + "( F1,F2,F3,F4,F5,F6,F7,F8 )";
            // Loop through each row, inserting a database row
            ProgressBar pbar = new ProgressBar();
            db.beginTrans();
            // Row indexes start at 2, so sheet rows 0 and 1 are never imported.
            for (int j = 2; j < sheet.getRows(); j++) {
                lineNumber++;
                pbar.updateBar(lineNumber);
                values = "";
                for (int i = 0; i < sheet.getColumns(); i++) {
                    Cell cell = sheet.getCell(i, j);
                    // getContents returns the cell's displayed text, which is quoted with embedded
                    // single quotes doubled.
                    values = values + "'" + cell.getContents().replaceAll("'", "''") + "'";
                    if (i < sheet.getColumns() - 1) {
                        values = values + ",";
                    }
                }
                values = values + "," + "''"; //Add empty trailing column
                db.executeSQL(query + " VALUES ( " + values + " )");
            }
            db.commitTrans();
            workbook.close();
            pbar.close();
            return true;
        } catch (Exception ex) {
            if (db.isInTransaction()) {
                try {
                    db.rollbackTrans();
                } catch (AdoError e) { /* ignore */ }
            }
            Err.set(ex);
            JOptionPane.showMessageDialog(null, "Datafile format error: " + Err.getError().getNumber() + strCR + strCR + Err.getError().getDescription());
            return false;
        }
    }

    /**
     * Writes every row of a table to a delimited file, optionally preceded by a header of cleaned
     * column names. It returns true after the writer is closed and false, with a dialog, on any
     * exception.
     */
    public static boolean ExportText(char separator, String description, String table, String filename, Boolean header) {
        Recordset rs = null;
        String fields = "";
        CSVWriter writer = null;
        String strCR = "\r\n";
        try {
            // Reads from the shared CommentTool2.dbCon connection rather than taking one as a
            // parameter.
            rs = CommentTool2.dbCon.openRecordset("SELECT * FROM " + table, 3, 0);
            fields = getFields(rs.getFields());
            // With a tilde separator, values are written as they are, with no surrounding quotes
            // and nothing escaped; any other separator uses opencsv's default double quotes.
            if (separator == '~') {
                writer = new CSVWriter(new FileWriter(filename), separator, CSVWriter.NO_QUOTE_CHARACTER, CSVWriter.NO_ESCAPE_CHARACTER);
            } else {
                writer = new CSVWriter(new FileWriter(filename), separator);
            }
            if (header) {
                // The header is rebuilt by splitting the comma-joined names, so a column name
                // containing a comma would become two header cells. A null header argument throws
                // when unboxed and is reported by the catch.
                String[] entries = fields.split(",");
                writer.writeNext(entries);
            }
            String[] values;
            // Reads row by row until EOF; moveNext must follow each write or the loop would never
            // end.
            while (!rs.isEOF()) {
                values = getValues(rs.getFields());
                // getValues doubles single quotes for SQL; the file keeps them as they are.
                for (int i = 0; i < values.length; i++) values[i] = values[i].replace("''", "'");
                writer.writeNext(values);
                rs.moveNext();
            }
            writer.close();
            return true;
        } catch (Exception ex) {
            Err.set(ex);
            JOptionPane.showMessageDialog(null, "Datafile format error: " + Err.getError().getNumber() + strCR + strCR + Err.getError().getDescription());
            return false;
        }
    }

    /**
     * Wraps each element in the escape string on both sides and separates elements with delim,
     * without doubling any escape already inside an element. For example {"a","b"} with "," and
     * "'" gives 'a','b', and an empty array gives "".
     */
    public static String joinArrayEscape(String[] list, String delim, String escape) {
        StringBuilder sb = new StringBuilder();
        String loopDelim = "";
        for (String s : list) {
            sb.append(loopDelim);
            sb.append(escape + s + escape);
            loopDelim = delim;
        }
        return sb.toString();
    }

    /**
     * Sends one plain-text message through SMTP on the host and port set by the system
     * properties mail.smtp.host and mail.smtp.port (by default smtp.gmail.com, port 465). An invalid
     * address or a send failure is only recorded with Err.set, with no dialog and no return value.
     */
    public static void sendmail(String from, String to, String subject, String text) {
        Properties props = new Properties();
        props.put("mail.smtp.host", System.getProperty("mail.smtp.host", "smtp.gmail.com"));
        props.put("mail.smtp.port", System.getProperty("mail.smtp.port", "465"));
        // Session.getDefaultInstance returns the first Session created in the JVM, so properties
        // passed on later calls have no effect once one exists.
        Session mailSession = Session.getDefaultInstance(props);
        Message simpleMessage = new MimeMessage(mailSession);
        InternetAddress fromAddress = null;
        InternetAddress toAddress = null;

        try {
            fromAddress = new InternetAddress(from);
            toAddress = new InternetAddress(to);
        } catch (Exception ex) {
            Err.set(ex);
            return;
        }

        try {
            simpleMessage.setFrom(fromAddress);
            simpleMessage.setRecipient(Message.RecipientType.TO, toAddress);
            simpleMessage.setSubject(subject);
            simpleMessage.setText(text);
            Transport.send(simpleMessage);
        } catch (Exception ex) {
            Err.set(ex);
            return;
        }
    }

    /**
     * Builds one PDF report chosen by the title prefix from rows of Table that match the condition
     * in query. It shows a completion or error dialog. Every exception, including the declared
     * DocumentException and IOException, is caught inside.
     */
    public static void OpenReport(Connection db, String Title, String Table, String query)
            throws DocumentException, IOException {
        String filename;
        Recordset rst;
        PdfPCell cell;
        Integer page_recs = 0;
        Integer rec_cnt = 0;
        String strTab = "        ";
        String strCR = "\r\n";
        String strNL = "\n";
        try {
            rst = null;
            cell = null;
            // The output goes to the reports folder, which must already exist. Spaces become
            // underscores and commas are dropped, so "Committee Report, Draft 2" becomes
            // reports/Committee_Report_Draft_2.pdf.
            filename = "reports" + System.getProperty("file.separator") + Title.replaceAll(" ", "_").replaceAll(",", "") + ".pdf";
            // A4 with 36-point left and right margins and 54-point top and bottom margins.
            Document document = new Document(PageSize.A4, 36f, 36f, 54f, 54f);
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(filename));
            HeaderFooter event = new HeaderFooter();
            // The art box matches those margins: A4 is 595 by 842 points, so 595-36=559 and
            // 842-54=788.
            writer.setBoxSize("art", new Rectangle(36, 54, 559, 788));
            writer.setPageEvent(event);
            // query is placed after WHERE as raw SQL, so callers must pass a complete condition.
            // An empty Sort1 leaves the query without an ORDER BY.
            if (Common_utilities.Sort1.isEmpty()) {
                rst = db.openRecordset("SELECT * FROM " + Table + " WHERE " + query, 3, 0);
            } else {
                rst = db.openRecordset("SELECT * FROM " + Table + " WHERE " + query + " ORDER BY " + Common_utilities.Sort1, 3, 0);
            }

            // Layouts are picked with startsWith, so a title may carry a suffix (which also ends
            // up in the file name); a title matching none of the four prefixes only shows a
            // dialog.
            if (Title.startsWith("Committee Report")) {
                rptHeader = Common_utilities.cGetProjectDraftTitle();
                rptLegend = "COMMENT TYPE: TR/Technical Required , ER/Editorial Required , GR/General Required , "
                        + "T/Technical , E/Editorial , G/General"
                        + strNL + "COMMENT STATUS: D/Dispatched , A/Accepted , R/Rejected"
                        + strNL + "RESPONSE STATUS: O/Open , W/Written , C/Closed , U/Unsatisfied , Z/Withdrawn"
                        + strNL + "SORT ORDER: " + Common_utilities.Sort1;
                // Each branch sets rptHeader and rptLegend before document.open.
                document.open();
                // A new page is forced after every page_recs records; here rec_cnt values 5, 10,
                // 15 and so on trigger it.
                page_recs = 5;
                PdfPTable table = new PdfPTable(5); // 5 columns.
                // With a locked width, iText uses the 527-point total width and ignores the width
                // percentage.
                table.setTotalWidth(527);
                table.setWidthPercentage(55.06692F);
                table.setWidths(new int[]{1, 1, 1, 1, 1});
                table.setLockedWidth(true);
                table.setSpacingBefore(10f);

                while (!rst.isEOF()) {
                    rec_cnt++;
                    // The same table object is reused for every record. Clearing the previous
                    // record's cells stops each document.add from repeating all earlier rows.
                    table.deleteBodyRows();
                    // toString on a null field value throws, which ends the whole report through
                    // the catch below.
                    cell = new PdfPCell(new Phrase("CL: " + rst.getField("Clause").getValue().toString(), NORMAL));
                    cell.setBorder(Rectangle.TOP);
                    table.addCell(cell);
                    cell = new PdfPCell(new Phrase("SC: " + rst.getField("SubClause").getValue().toString(), NORMAL));
                    cell.setBorder(Rectangle.TOP);
                    table.addCell(cell);
                    cell = new PdfPCell(new Phrase("P: " + rst.getField("Page").getValue().toString(), NORMAL));
                    cell.setBorder(Rectangle.TOP);
                    table.addCell(cell);
                    cell = new PdfPCell(new Phrase("L: " + rst.getField("Line").getValue().toString(), NORMAL));
                    cell.setBorder(Rectangle.TOP);
                    table.addCell(cell);
                    cell = new PdfPCell(new Phrase("# " + rst.getField("MyProjectCommentNo").getValue().toString(), NORMAL));
                    cell.setBorder(Rectangle.TOP);
                    table.addCell(cell);
                    document.add(table);
                    // The trailing CR LF inside each paragraph adds extra vertical space between
                    // sections of a record.
                    document.add(new Paragraph(new Phrase("Comment Type: " + rst.getField("CommentType").getValue().toString() + strTab + "Comment Status: " + rst.getField("CommentStatus").getValue().toString() + strTab + "Commenter: " + rst.getField("CommenterName").getValue().toString() + strCR, NORMAL)));
                    document.add(new Paragraph(new Phrase(strTab + rst.getField("Comment").getValue().toString() + strCR, NORMAL)));
                    document.add(new Paragraph(new Phrase("Suggested Remedy: " + strCR, NORMAL)));
                    document.add(new Paragraph(new Phrase(strTab + rst.getField("SuggestedRemedy").getValue().toString() + strCR, NORMAL)));
                    document.add(new Paragraph(new Phrase("Proposed Response: " + strTab + "Response Status: " + rst.getField("ResponseStatus").getValue().toString() + strCR, NORMAL)));
                    document.add(new Paragraph(new Phrase(strTab + rst.getField("Response").getValue().toString() + strCR, NORMAL)));
                    if ((rec_cnt % page_recs) == 0) {
                        document.newPage();
                    }
                    rst.moveNext();
                }
                // Closing the document is what completes the PDF file; the dialog is shown only
                // after it succeeds.
                document.close();
                JOptionPane.showMessageDialog(null, "Committee Report complete." + strCR + strCR + "Please see the Reports folder.");
            } else if (Title.startsWith("Summary Report")) {
                rptHeader = Common_utilities.cGetProjectDraftTitle();
                rptLegend = "COMMENT TYPE: TR/Technical Required , ER/Editorial Required , GR/General Required , "
                        + "T/Technical , E/Editorial , G/General"
                        + strNL + "COMMENT STATUS: D/Dispatched , A/Accepted , R/Rejected"
                        + strNL + "RESPONSE STATUS: O/Open , W/Written , C/Closed , U/Unsatisfied , Z/Withdrawn"
                        + strNL + "SORT ORDER: " + Common_utilities.Sort1;
                document.open();
                page_recs = 5;
                // Seven columns, with the last, holding the commenter name, twice as wide as the
                // others.
                PdfPTable table = new PdfPTable(7); // 7 columns.
                table.setTotalWidth(527);
                table.setWidthPercentage(55.06692F);
                table.setWidths(new int[]{1, 1, 1, 1, 1, 1, 2});
                table.setLockedWidth(true);
                table.setSpacingBefore(10f);
                while (!rst.isEOF()) {
                    rec_cnt++;
                    table.deleteBodyRows();
                    cell = new PdfPCell(new Phrase("# " + rst.getField("CommentID").getValue().toString(), NORMAL));
                    cell.setBorder(Rectangle.NO_BORDER);
                    table.addCell(cell);
                    cell = new PdfPCell(new Phrase("CL: " + rst.getField("Clause").getValue().toString(), NORMAL));
                    cell.setBorder(Rectangle.NO_BORDER);
                    table.addCell(cell);
                    cell = new PdfPCell(new Phrase("SC: " + rst.getField("SubClause").getValue().toString(), NORMAL));
                    cell.setBorder(Rectangle.NO_BORDER);
                    table.addCell(cell);
                    cell = new PdfPCell(new Phrase("CT: " + rst.getField("CommentType").getValue().toString(), NORMAL));
                    cell.setBorder(Rectangle.NO_BORDER);
                    table.addCell(cell);
                    cell = new PdfPCell(new Phrase("CS: " + rst.getField("CommentStatus").getValue().toString(), NORMAL));
                    cell.setBorder(Rectangle.NO_BORDER);
                    table.addCell(cell);
                    cell = new PdfPCell(new Phrase("RS: " + rst.getField("ResponseStatus").getValue().toString(), NORMAL));
                    cell.setBorder(Rectangle.NO_BORDER);
                    table.addCell(cell);
                    cell = new PdfPCell(new Phrase(rst.getField("CommenterName").getValue().toString(), NORMAL));
                    cell.setBorder(Rectangle.NO_BORDER);
                    table.addCell(cell);
                    document.add(table);
                    document.add(new Paragraph(new Phrase(strTab + rst.getField("Comment").getValue().toString() + strCR + strCR, NORMAL)));
                    if ((rec_cnt % page_recs) == 0) {
                        document.newPage();
                    }
                    rst.moveNext();
                }
                document.close();
                JOptionPane.showMessageDialog(null, "Summary Report complete." + strCR + strCR + "Please see the Reports folder.");
            } else if (Title.startsWith("Status Report")) {
                rptHeader = Common_utilities.cGetProjectDraftTitle();
                rptLegend = "";
                document.open();
                // Status rows are one table row each, so ten fit before a forced page break.
                page_recs = 10;
                PdfPTable table = new PdfPTable(7); // 7 columns.
                table.setTotalWidth(527);
                table.setWidthPercentage(55.06692F);
                table.setWidths(new int[]{2, 1, 1, 1, 1, 1, 1});
                table.setLockedWidth(true);
                table.setSpacingBefore(10f);
                // The header row is added as an ordinary body row and written once at 501. The
                // first deleteBodyRows in the loop then removes it, so it appears only at the top
                // of the first page.
                cell = new PdfPCell(new Phrase("Editor and associated and allocated\nlist of Clauses and/or Subclauses.", NORMAL));
                cell.setBorder(Rectangle.BOTTOM);
                table.addCell(cell);
                cell = new PdfPCell(new Phrase("Need\nResponse", NORMAL));
                cell.setBorder(Rectangle.BOTTOM);
                table.addCell(cell);
                cell = new PdfPCell(new Phrase("Need\nVote", NORMAL));
                cell.setBorder(Rectangle.BOTTOM);
                table.addCell(cell);
                cell = new PdfPCell(new Phrase("Need\nSignature", NORMAL));
                cell.setBorder(Rectangle.BOTTOM);
                table.addCell(cell);
                cell = new PdfPCell(new Phrase("Unsatisfied", NORMAL));
                cell.setBorder(Rectangle.BOTTOM);
                table.addCell(cell);
                cell = new PdfPCell(new Phrase("Withdrawn", NORMAL));
                cell.setBorder(Rectangle.BOTTOM);
                table.addCell(cell);
                cell = new PdfPCell(new Phrase("Done", NORMAL));
                cell.setBorder(Rectangle.BOTTOM);
                table.addCell(cell);
                document.add(table);
                while (!rst.isEOF()) {
                    rec_cnt++;

                    table.deleteBodyRows();
                    // Editor name and clause list share one cell, separated by a hyphen and a line
                    // break.
                    cell = new PdfPCell(new Phrase(rst.getField("Editor").getValue().toString() + "-\n" + rst.getField("ClauseList").getValue().toString(), NORMAL));
                    cell.setBorder(Rectangle.BOTTOM);
                    table.addCell(cell);
                    cell = new PdfPCell(new Phrase(rst.getField("NoWritten").getValue().toString(), NORMAL));
                    cell.setBorder(Rectangle.BOTTOM);
                    table.addCell(cell);
                    cell = new PdfPCell(new Phrase(rst.getField("NoAction").getValue().toString(), NORMAL));
                    cell.setBorder(Rectangle.BOTTOM);
                    table.addCell(cell);
                    cell = new PdfPCell(new Phrase(rst.getField("NoSig").getValue().toString(), NORMAL));
                    cell.setBorder(Rectangle.BOTTOM);
                    table.addCell(cell);
                    cell = new PdfPCell(new Phrase(rst.getField("TRProblem").getValue().toString(), NORMAL));
                    cell.setBorder(Rectangle.BOTTOM);
                    table.addCell(cell);
                    cell = new PdfPCell(new Phrase(rst.getField("Withdrawn").getValue().toString(), NORMAL));
                    cell.setBorder(Rectangle.BOTTOM);
                    table.addCell(cell);
                    cell = new PdfPCell(new Phrase(rst.getField("Done").getValue().toString(), NORMAL));
                    cell.setBorder(Rectangle.BOTTOM);
                    table.addCell(cell);
                    document.add(table);
                    if ((rec_cnt % page_recs) == 0) {
                        document.newPage();
                    }
                    rst.moveNext();
                }
                document.close();
                JOptionPane.showMessageDialog(null, "Status Report complete." + strCR + strCR + "Please see the Reports folder.");
            } else if (Title.startsWith("Signature Report")) {
                rptHeader = Common_utilities.cGetProjectDraftTitle();
                rptLegend = "";
                document.open();
                // Fifteen signature rows per page. The column widths 2,1,1,1,1,1,1,3,3 give the
                // name and the two signing columns the most room.
                page_recs = 15;
                PdfPTable table = new PdfPTable(9); // 9 columns.
                table.setTotalWidth(527);
                table.setWidthPercentage(55.06692F);
                table.setWidths(new int[]{2, 1, 1, 1, 1, 1, 1, 3, 3});
                table.setLockedWidth(true);
                table.setSpacingBefore(10f);
                // These instruction paragraphs are added once before the loop, so they appear only
                // on the first page.
                document.add(new Paragraph(new Phrase("Name of person collecting signatures: __________________________________________________ Date: __________" + strCR, NORMAL)));
                document.add(new Paragraph(new Phrase("Please check one box, and sign your name, for each comment." + strCR, BOLD)));
                document.add(new Paragraph(new Phrase("OK = The committee's resolution of my required comment is satisfactory. In the event that all of my required comments are resolved to my satisfaction then I authorize the committee chairman to change my vote from DISAPPROVE to APPROVE WITH COMMENT." + strCR, NORMAL)));
                document.add(new Paragraph(new Phrase("NOT OK = I do not find the committee's resolution of my required comment satisfactory. My vote in regard to this item remains DISAPPROVE." + strCR, NORMAL)));

                while (!rst.isEOF()) {
                    rec_cnt++;

                    table.deleteBodyRows();
                    cell = new PdfPCell(new Phrase(rst.getField("CommenterName").getValue().toString(), BOLD));
                    cell.setBorder(Rectangle.BOTTOM);
                    table.addCell(cell);
                    cell = new PdfPCell(new Phrase("# " + rst.getField("MyProjectCommentNo").getValue().toString(), NORMAL));
                    cell.setBorder(Rectangle.BOTTOM);
                    table.addCell(cell);
                    cell = new PdfPCell(new Phrase("CL " + rst.getField("Clause").getValue().toString(), NORMAL));
                    cell.setBorder(Rectangle.BOTTOM);
                    table.addCell(cell);
                    cell = new PdfPCell(new Phrase("SC " + rst.getField("SubClause").getValue().toString(), NORMAL));
                    cell.setBorder(Rectangle.BOTTOM);
                    table.addCell(cell);
                    cell = new PdfPCell(new Phrase("P " + rst.getField("Page").getValue().toString(), NORMAL));
                    cell.setBorder(Rectangle.BOTTOM);
                    table.addCell(cell);
                    cell = new PdfPCell(new Phrase("L " + rst.getField("Line").getValue().toString(), NORMAL));
                    cell.setBorder(Rectangle.BOTTOM);
                    table.addCell(cell);
                    // Type, comment status and response status are combined into one cell
                    // separated by slashes.
                    cell = new PdfPCell(new Phrase(rst.getField("CommentType").getValue().toString() + " / " + rst.getField("CommentStatus").getValue().toString() + " / " + rst.getField("ResponseStatus").getValue().toString(), NORMAL));
                    cell.setBorder(Rectangle.BOTTOM);
                    table.addCell(cell);
                    cell = new PdfPCell(new Phrase("OK ____ / NOT OK ____", NORMAL));
                    cell.setBorder(Rectangle.BOTTOM);
                    cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    table.addCell(cell);
                    cell = new PdfPCell(new Phrase("Sign _______________________\n\nDate ", NORMAL));
                    cell.setBorder(Rectangle.BOTTOM);
                    table.addCell(cell);
                    document.add(table);
                    if ((rec_cnt % page_recs) == 0) {
                        document.newPage();
                    }

                    rst.moveNext();
                }
                document.close();
                JOptionPane.showMessageDialog(null, "Signature Report complete." + strCR + strCR + "Please see the Reports folder.");
            } else {
                JOptionPane.showMessageDialog(null, "Error in module OpenReport. Invalid Title." + strCR + strCR);
            }
        } catch (Exception ex) {
            Err.set(ex);
            JOptionPane.showMessageDialog(null, "Report creation error: " + Err.getError().getNumber() + strCR + strCR + Err.getError().getDescription());
            return;
        }
    }
}
