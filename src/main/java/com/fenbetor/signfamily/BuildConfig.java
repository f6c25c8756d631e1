package com.fenbetor.signfamily;

public final class BuildConfig {
}
