package com.fenbetor.signfamily.constant;

/**
 * Declares no URL constants or any other members.
 */
public class Url {
}
