// Stand-in for the maker's framework (com.melnelor.bdf), which can't be had.
package com.melnelor.bdf.util.log;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Loggers {

	public static void error(Object source, Throwable e) {
		Logger.getLogger(source.getClass().getName()).log(Level.SEVERE, e.getMessage(), e);
	}
}
