package com.weltania.android.bean;

/**
 * The state handed to the channel hooks.
 */
public class WeltaNiaState {
}
