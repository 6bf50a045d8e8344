/*
 * Plain holder for one contact: a name and a phone number.
 */
package org.syvirex.lib;

public class ContactPerson
{
	public String name;
	public String phone;
}
