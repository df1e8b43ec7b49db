#!/usr/bin/env bash
set -e
cd "$(dirname "$0")"
mvn -q -f stubs install
mvn -q package
cd target
mkdir -p plugins/ServerBirthday
cp *.jar plugins/
pass=0 fail=0 config=plugins/ServerBirthday/config.yml
play() {
	date -d "$1 days" '+Date: %-d%nMonth: %-m' > $config
	printf 'birthday.perks.%s: true\n' enabled fastHeal canRide >> $config
	out=$(timeout 20 java -cp ../stubs/target/classes org.bukkit.Server; cat $config)
}
check() {
	if [ "$(grep -c -- "$3" <<< "$out")" = "$2" ]; then pass=$((pass + 1)); else fail=$((fail + 1)); echo "FAIL: $1"; fi
}
play 0 <<'LINES'
join ann world
join bob world
join cy nether
respawn ann
chat ann [RIDE] bob
chat cy [RIDE] bob
chat ann hello
chat ann [RIDE]
LINES
check "config keeps values, gets defaults" 2 "^birthday.perks.enabled: true$\\|^birthday.announce.message: Today is ServerName's Birthday!$"
check "greeting in gold" 3 "^\[[a-z]*\] .*6Today is ServerName's Birthday!$"
check "fast heal after a join and a respawn" 2 '^\[ann\] .*=REGENERATION, duration=144000, amplifier=2]$'
check "ride in one world" 2 '^\[ann\] teleported to bob$\|^\[bob\] carries ann$'
check "no ride across worlds, ride line hidden" 0 '^\[cy\] teleported\|carries cy$\|RIDE\] bob'
check "other chat shown" 2 '^<ann> \(hello\|\[RIDE\]\)$'
play 1 <<'LINES'
join ann world
join bob world
respawn ann
chat ann [RIDE] bob
LINES
check "nothing on another day" 0 '^\['
check "ride line shown on another day" 1 '^<ann> \[RIDE\] bob$'
echo "$pass passed, $fail failed"
[ "$fail" = 0 ]
