/*
 * Reverses %XX and %uXXXX escapes in a string, copies plain runs unchanged and keeps any '%' that
 * cannot be decoded; null input gives null.
 */
package com.pingan.bank.libs.fundverify.util;

public class EscapeUtil
{
	/**
	 * 解码
	 * */
	public static String unescape(String s) {
		  if(s == null) return null;
		  StringBuffer sbuf = new StringBuffer();
		  sbuf.ensureCapacity(s.length());
		  int i=0;
		  while(i < s.length()) {
			  int j = s.indexOf("%", i);
			  // Example: "a%41b" copies "a", decodes hex 41 to 'A' and advances 3, then copies
			  // "b", giving "aAb"; "%u0041" likewise gives 'A' after advancing 6.
			  if (j == i) {
				  try {
					  if(s.charAt(i+1) == 'u')  {
						  sbuf.append((char)Integer.parseInt(s.substring(i+2,i+6),16));
						  i += 6;
					  } else if (s.charAt(i+1) == ' ' || s.charAt(i+1) == ';') {
						  sbuf.append(s.substring(j, i+1));
						  i += 1;
					  } else {
						  sbuf.append((char)Integer.parseInt(s.substring(i+1,i+3),16));
						  i += 3;
					  }
				  } catch (IndexOutOfBoundsException | NumberFormatException e) {
					  // Too short or not hex: the '%' stays as it is.
					  sbuf.append(s.substring(j, i+1));
					  i += 1;
				  }
			  } else if (j == -1) {
				  sbuf.append(s.substring(i));
				  i = s.length();
			  } else {
				  sbuf.append(s.substring(i, j));
				  i = j;
			  }
		  }
		  return sbuf.toString();
	}
}
