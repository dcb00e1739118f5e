package com.dev.ufoobserver;

/**
 * The sighting database of UFOObserver. The sharing screens hold a field of it and call nothing
 * on it, so it has no members here.
 */
public class DbAdapter 
{
}
