/*
 * Tries System.loadLibrary in the constructor and records whether it worked, exposed through
 * isLoadSuccess.
 */
package com.ralrazo.jni;

public class BaseJni {
	private boolean mbLoadSuccess = false;
	public BaseJni(String libName)
	{
		try {
			System.loadLibrary(libName);
			mbLoadSuccess = true;
		} catch (UnsatisfiedLinkError e) {
			mbLoadSuccess = false;
			e.printStackTrace();
		}
	}
	
	public boolean isLoadSuccess()
	{
		return mbLoadSuccess;
	}
}
