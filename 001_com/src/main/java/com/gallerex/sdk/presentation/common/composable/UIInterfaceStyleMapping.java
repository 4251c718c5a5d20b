/*
 * Maps UIInterfaceStyle ordinals to the case numbers 1, 2 and 3 for DARK, LIGHT and INHERITED.
 */
package com.gallerex.sdk.presentation.common.composable;

import com.gallerex.sdk.presentation.theme.UIInterfaceStyle;

public abstract class UIInterfaceStyleMapping {

	public static final int[] $SwitchMap$com$gallerex$sdk$presentation$theme$UIInterfaceStyle;

	static {
		// Any ordinal that is not assigned stays 0, which matches no numbered case.
		int[] map = new int[UIInterfaceStyle.values().length];
		// A missing enum constant at runtime raises NoSuchFieldError. Catching it leaves that
		// entry at 0 instead of failing class initialisation.
		try {
			map[UIInterfaceStyle.DARK.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			map[UIInterfaceStyle.LIGHT.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			map[UIInterfaceStyle.INHERITED.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$com$gallerex$sdk$presentation$theme$UIInterfaceStyle = map;
	}

	public UIInterfaceStyleMapping() {
	}
}
