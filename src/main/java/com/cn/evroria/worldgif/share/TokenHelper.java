package com.cn.evroria.worldgif.share;

public class TokenHelper
{
    public static String getToken() {
        return TokenProvider.getToken();
    }
}
