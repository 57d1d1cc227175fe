package com.lanvalor.partner.app.Model;

/**
 * The category half of a Galaxy pair; nothing reads its contents.
 */
public class Category {
}
