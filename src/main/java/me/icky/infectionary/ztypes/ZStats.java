package me.icky.infectionary.ztypes;

/*
    health - Health entity starts with
    speed - Movement speed
    damage - Attack damage
    follow_range - Distance that a zombie will attack a player from
    on_fire - If a zombie takes damage from the sun (AKA if they will be shriveled down and
    eventually die)
*/

public record ZStats (
        int health,
        float speed,
        float damage,
        int follow_range,
        boolean on_fire
){}
