e
- Delay -
false
- Duration -
1000
1000
- Count -
0
8
- Emission -
0
0
6
6
false
1
1
1
0
- Life -
0
0
900
900
false
1
1
1
0
- Life Offset -
false
- X Offset -
false
- Y Offset -
false
- Spawn Shape -
point
- Spawn Width -
0
0
0
0
false
1
1
1
0
- Spawn Height -
0
0
0
0
false
1
1
1
0
- X Scale -
0
0
16
16
false
1
1
1
0
- Y Scale -
false
- Velocity -
true
0
0
40
40
false
1
1
1
0
- Angle -
true
0
0
0
360
false
1
1
1
0
- Rotation -
false
- Wind -
false
- Gravity -
false
- Tint -
3
1
1
0.6
1
0
- Transparency -
0
0
1
1
false
2
1
0
2
0
1
- Options -
false
true
false
true
false
- Image Paths -
particle.png
