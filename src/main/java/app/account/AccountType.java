/*
 * Lists the two account kinds as a Syncable enum and exposes its entries through getEntries.
 */
package app.account;

import com.bumptech.glide.e_2;

import app.sync.Syncable;

import kotlin.enums.EnumEntries;

public enum AccountType implements Syncable {
	USER,
	SUBSCRIPTION,

	;

	private static final EnumEntries $ENTRIES = e_2.q(values());

	public static EnumEntries getEntries() {
		return $ENTRIES;
	}
}
