/*
 * Declares no members, so implementing it only adds this type.
 */
package com.dalnovel.point;

public interface Tag{

}
