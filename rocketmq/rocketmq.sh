#!/usr/bin/env bash
# Starts (with "stop", stops) RocketMQ's name server and broker; ROCKETMQ_DELAY_LEVELS sets messageDelayLevel.
set -e
cd "$(dirname "$0")/.."
export ROCKETMQ_HOME=$PWD/.rocketmq
if [ "$1" = stop ]; then
  for p in "$ROCKETMQ_HOME"/*.pid; do
    [ -f "$p" ] && pid=$(cat "$p") && rm "$p" && kill "$pid" && while kill -0 "$pid" 2>/dev/null; do sleep 1; done
  done
  exit 0
fi
mkdir -p "$ROCKETMQ_HOME/conf"
echo '<configuration/>' | tee "$ROCKETMQ_HOME/conf/logback_namesrv.xml" > "$ROCKETMQ_HOME/conf/logback_broker.xml"
printf 'brokerIP1=127.0.0.1\nnamesrvAddr=127.0.0.1:9876\n%s\n' "${ROCKETMQ_DELAY_LEVELS:+messageDelayLevel=$ROCKETMQ_DELAY_LEVELS}" > "$ROCKETMQ_HOME/broker.conf"
mvn -B -q -f rocketmq/pom.xml dependency:build-classpath -Dmdep.outputFile="$ROCKETMQ_HOME/classpath"
run() {
  nohup java -Xmx512m -Duser.home="$ROCKETMQ_HOME" -cp "$(cat "$ROCKETMQ_HOME/classpath")" org.apache.rocketmq.$1 "${@:2}" > "$ROCKETMQ_HOME/${1%.*}.log" 2>&1 &
  echo $! > "$ROCKETMQ_HOME/${1%.*}.pid"
}
run namesrv.NamesrvStartup
run broker.BrokerStartup -c "$ROCKETMQ_HOME/broker.conf"
timeout 60 bash -c "until grep -q 'boot success' '$ROCKETMQ_HOME/broker.log'; do sleep 1; done" || { cat "$ROCKETMQ_HOME"/*.log; exit 1; }
