/*
 * Stand-in for LiteOrm (com.litesuits.orm), which no registry serves: how a primary key is given.
 */
package com.litesuits.orm.db.enums;

public enum AssignType {
    /** The entity sets the key itself; saving the same key again replaces the row. */
    BY_MYSELF,
    /** The database numbers the rows; save writes the new number back into the field. */
    AUTO_INCREMENT
}
