/*
 * A product contract that exposes its price, sku and display name, plus callbacks for after a
 * purchase succeeds or fails.
 */
package lantetia.buy;

import android.content.Context;

/**
 * Something that can be bought: its price, sku and name, and what happens after a purchase
 * succeeds or fails. Billing itself is not part of this library.
 */
public interface BuyObject {
	String getPrice();

	String getSku();

	String getName();

	void TranscationSuccess(Context c);

	void TranscationFail(Context c);
}
