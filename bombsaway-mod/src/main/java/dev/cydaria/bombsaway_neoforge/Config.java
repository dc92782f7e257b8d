/*
 * Defines no settings or behaviour; the class body is empty.
 */
package dev.cydaria.bombsaway_neoforge;

public class Config
{
}
