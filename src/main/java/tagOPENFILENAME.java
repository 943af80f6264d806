/**
 * Plain record of twenty public int and String fields, all starting at zero or an empty string.
 * clone makes a field-by-field copy through Object.clone and returns null if cloning is refused.
 */
public class tagOPENFILENAME
  implements Cloneable
{
  public int lStructSize = 0;
  public int hwndOwner = 0;
  public int hInstance = 0;
  public String strFilter = "";
  public String strCustomFilter = "";
  public int nMaxCustFilter = 0;
  public int nFilterIndex = 0;
  public String strFile = "";
  public int nMaxFile = 0;
  public String strFileTitle = "";
  public int nMaxFileTitle = 0;
  public String strInitialDir = "";
  public String strTitle = "";
  public int Flags = 0;
  public int nFileOffset = 0;
  public int nFileExtension = 0;
  public String strDefExt = "";
  public int lCustData = 0;
  public int lpfnHook = 0;
  public String lpTemplateName = "";

  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      return null;
    }
  }
}
