/*
 * Declares ENMessageBase, a contract for a unique code, string form and item clearing.
 */
package iien.soap;

public class IIEN_Interfaces {
	public interface ENMessageBase	
	{
		public String GetUniqueCode();
		public String GetString();
		public void ClearItems();
	}
	
}
