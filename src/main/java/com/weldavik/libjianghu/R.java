package com.weldavik.libjianghu;

public final class R {
}
