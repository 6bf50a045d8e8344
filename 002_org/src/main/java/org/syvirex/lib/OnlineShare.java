package org.syvirex.lib;

/**
 * This class has no members and holds no state or behavior.
 */
public class OnlineShare
{
}
