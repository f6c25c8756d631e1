/*
 * Provides one lazily created SignModel through getInstance; the class declares no other state or
 * requests.
 */
package com.fenbetor.signfamily.model;

public class SignModel {

    public static SignModel getInstance(){
        return SingletonHolder.instance;
    }

    private SignModel(){

    }

    private static class SingletonHolder{
        private static final SignModel instance=new SignModel();
    }
}
