/*
 * Has no fields; serves as the empty result of a menu move.
 */
package cn.nortalin.menu.web.json.pack10;

public class MenuMovesResponse {


    public MenuMovesResponse(){}

}
