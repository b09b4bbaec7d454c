package com.mx.tellarel.popcap.pvz2cthddl.bean;

import java.io.Serializable;

/**
 * The current game (ApiConfig.currentGame). Nothing reads a field of it yet.
 */
public class PlayerInfo implements Serializable {
}
