/*
 * Carries a list job's result together with the locale it queried.
 */
package lantetia.parsemanager;

public class QueryData {
	public Object Data;
	public String Locale = "";

	QueryData(String locale, Object data) {
		super();
		Locale = locale;
		this.Data = data;
	}
}
